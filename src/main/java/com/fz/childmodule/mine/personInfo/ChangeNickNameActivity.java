/*
 * Screen that edits either the current user's nickname or signature in one EditText, chosen by the
 * boolean "isNickName" extra that createIntent writes and onCreate reads. onCreate fills the field
 * from CommonHelper.currentMineUser(), adds a watcher that toggles the clear icon and the
 * title-bar save button, and attaches input filters. Tapping the title-bar save button strips
 * spaces, validates, and sends a change request through MineModel. On success the returned user is
 * saved through the login provider, a broadcast and an EventBus event announce the change, and the
 * screen closes.
 */
package com.fz.childmodule.mine.personInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventUpdateMyCenterInfo;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class ChangeNickNameActivity extends FZBaseActivity {
    /**
     * Robust hook: a method that starts with PatchProxy.proxy returns the proxy's result and skips
     * its own body whenever that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.nickname)
    public EditText etNickname;
    @BindView(R2.id.cancel)
    public ImageView vClear;
    @BindView(R2.id.ok)
    public TextView ok;
    /**
     * True in nickname mode, false in signature mode. It is set once in onCreate and then read by
     * the title, hint, initial text, validation messages and the request.
     */
    public boolean editingNickName;

    /**
     * Character limit handed to LimitLengthInputFilter and written into its message; 20 here.
     */
    public int maxLength = 20;

    public static Intent createIntent(Context context, boolean isNickName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Byte(isNickName ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19127, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (proxyResult.isSupported)
            return (Intent) proxyResult.result;
        Intent intent = new Intent(context, ChangeNickNameActivity.class);
        // The key must match the one read in onCreate, where a missing extra falls back to false,
        // which means signature mode.
        intent.putExtra("isNickName", isNickName);
        return intent;
    }

    @OnClick({R2.id.ok, R2.id.cancel})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19129, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Tracking is recorded on both exit paths, including this early return, so each click
            // is tracked once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the clear icon changes state here. Emptying the field fires the TextWatcher, which
        // then hides this icon and disables save. A click on ok also reaches this method but is
        // only tracked.
        if (v.getId() == R.id.cancel) {
            etNickname.setText("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19128, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_change_nick_name);
        // Binding must come after setContentView so the views exist; after it, etNickname, vClear
        // and ok are usable.
        ButterKnife.bind(this);
        editingNickName = getIntent().getBooleanExtra("isNickName", false);
        // mTvTitle and mTvTitleRight are inherited from FZBaseActivity; the right title view acts
        // as the save button.
        mTvTitle.setText(getString(editingNickName ? R.string.module_mine_change_nickname : R.string.module_mine_change_signature));
        mTvTitleRight.setText(getString(R.string.module_mine_save));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c4));
        etNickname.setHint(editingNickName ? R.string.module_mine_hint_input_nickname : R.string.module_mine_hint_input_signature);
        // The initial text is set before the watcher is attached, so the watcher does not run for
        // it. The clear icon and save button keep their layout state until the first edit.
        if (editingNickName) {
            etNickname.setText(CommonHelper.currentMineUser().nickname);
        } else {
            etNickname.setText(CommonHelper.currentMineUser().signature);
        }
        etNickname.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 19130, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // Empty text hides the clear icon and disables save; INVISIBLE keeps the icon's
                // space. Any character re-enables both.
                if (s == null || s.length() == 0) {
                    vClear.setVisibility(View.INVISIBLE);
                    mTvTitleRight.setEnabled(false);
                } else {
                    vClear.setVisibility(View.VISIBLE);
                    mTvTitleRight.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // setFilters replaces the field's existing filters. The length filter comes first and
        // EmojiInputFilter works on its output. The message is the simple_modify_text format
        // filled with an empty string and "20".
        InputFilter[] inputFilters = new InputFilter[2];
        inputFilters[0] = new LimitLengthInputFilter(maxLength, String.format(getString(R.string.module_mine_simple_modify_text), "", String.valueOf(maxLength)));
        inputFilters[1] = new EmojiInputFilter();
        etNickname.setFilters(inputFilters);

        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19131, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // All spaces are removed, not only leading and trailing ones, so " a b " becomes
                // "ab". The stripped value is what gets validated and sent.
                String nickname = etNickname.getText().toString().replace(" ", "");
                // Text made only of spaces ends up empty here and is rejected with a toast for the
                // current mode, even though the watcher had enabled the button.
                if (nickname.length() == 0) {
                    FZToast.showResToast(ChangeNickNameActivity.this, editingNickName ? R.string.module_mine_intl_nickname_noblank : R.string.module_mine_intl_signature_noblank);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The unchanged check applies only in nickname mode; a signature identical to the
                // current one is still sent.
                if (TextUtils.equals(nickname, CommonHelper.currentMineUser().nickname) && editingNickName) {
                    FZToast.showResToast(ChangeNickNameActivity.this, R.string.module_mine_intl_nickname_no_change);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // A fresh User carries only the edited field, and the same editingNickName flag is
                // passed along to changeUserInfo.
                User user = new User();
                if (editingNickName) {
                    user.nickname = nickname;
                } else {
                    user.signature = nickname;
                }

                FZNetBaseSubscription.subscribe(new MineModel().changeUserInfo(user, editingNickName), new FZNetBaseSubscriber<FZResponse<User>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<User> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19132, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                            return;
                        super.onSuccess(response);
                        // Order on success: store the user returned by the server, notify through
                        // the broadcast and EventBus, then close the screen.
                        MineProviderManager.getInstance().mLoginProvider.saveUser(response.data);
                        BroadCastReceiverUtil.sendBroadcast(ChangeNickNameActivity.this, IBroadCastConstants.BROADCAST_CHANGE_USER_DATA);
                        EventBus.getDefault().post(new FZEventUpdateMyCenterInfo());


                        finish();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }
}
