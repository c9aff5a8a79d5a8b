/*
 * Screen that edits the logged-in user's signature, capped at 30 characters, with a counter of the
 * characters left. onCreate takes the user from the login provider, shortens a stored signature
 * longer than 30, shows it, and keeps the counter in step through a TextWatcher. The title-bar
 * save button writes the text into that same User object, sends it with MineModel.updateUserInfo
 * and closes the screen on success. If the provider has no user, no text is loaded and save sends
 * nothing.
 */
package com.fz.childmodule.mine.personInfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChangeSignatureActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.signature)
    public EditText etSignature;
    @BindView(R2.id.left_num)
    public TextView tvLeftNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19137, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_change_signature);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.module_mine_signature));
        mTvTitleRight.setText(getString(R.string.module_mine_save));

        // Declared final so the save listener can use it; the same object is changed both here and
        // on save.
        final User user = MineProviderManager.getInstance().getmLoginProvider().getUser();
        if (user != null) {
            // Example: a 35-character signature is cut to its first 30 and the counter shows 0.
            // This changes the User object itself, not just what is displayed.
            if (user.signature != null && user.signature.length() > 30) {
                user.signature = user.signature.substring(0, 30);
                tvLeftNum.setText(CommonHelper.newBuilderOf("").append(30 - user.signature.length()).toString());
            }
            etSignature.setHint(R.string.module_mine_hint_input_signature);
            etSignature.setText(user.signature != null ? user.signature : "");
            // The counter is 30 minus the current length, so a 12-character signature shows 18 and
            // a missing one shows 30.
            tvLeftNum.setText(CommonHelper.newBuilderOf("").append(30 - (user.signature != null ? user.signature.length() : 0)).toString());
        }

        etSignature.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 19138, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // Recomputed on each edit from the full text length. The 30 here is the same cap
                // the length filter gets below, so the two must change together.
                tvLeftNum.setText(CommonHelper.newBuilderOf("").append(30 - s.length()).toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        InputFilter[] inputFilters = new InputFilter[2];
        // setFilters replaces any earlier filters. The length filter runs before EmojiInputFilter,
        // and its message is the simple_modify_text format filled with an empty string and "30".
        inputFilters[0] = new LimitLengthInputFilter(30, String.format(getString(R.string.module_mine_simple_modify_text), "", String.valueOf(30)));
        inputFilters[1] = new EmojiInputFilter();
        etSignature.setFilters(inputFilters);

        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19139, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Without a user nothing is sent, but the click is still tracked.
                if (user == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The raw text is used with its spaces kept. The User is changed before the
                // request and stays changed whatever the request's outcome.
                user.signature = etSignature.getText().toString();
                FZNetBaseSubscription.subscribe(new MineModel().updateUserInfo(user), new FZNetBaseSubscriber<FZResponse<User>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<User> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19140, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                            return;
                        super.onSuccess(response);
                        // Success only closes the screen; the user in the response is not stored
                        // here.
                        finish();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

}
