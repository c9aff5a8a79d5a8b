/*
 * Handles taps on the person page's more menu. The remark item opens a text dialog only for
 * non-guest users who follow the person. The blacklist item passes to the fragment's
 * changeBlackStatus, and the edit-profile item opens PersonInfoActivity for non-guests. Every tap
 * then dismisses the popup and sends tracking events. The listener reads and writes the fragment's
 * fields directly, so personSpace must already be set; showPop is only reached when it is.
 */
package com.fz.childmodule.mine.personhome.person_home;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.personInfo.PersonInfoActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.regex.Pattern;

public class FZPersonHomeFragmentMoreMenuListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PopupWindow popupWindow;
    public final FZPersonHomeFragment fragment;

    public FZPersonHomeFragmentMoreMenuListener(FZPersonHomeFragment fragment, PopupWindow pop) {
        this.fragment = fragment;
        this.popupWindow = pop;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a hot patch is installed, PatchProxy runs it and only the auto-track report happens
        // here; the popup is not dismissed by this code.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19425, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.tv_remark) {
            // Guest users skip the dialog; whatever isGeusterUser does for them, the tracking
            // below still runs.
            if (!fragment.mLoginProvider.isGeusterUser(fragment.mActivity, true)) {
                // Remarks are offered only for followed users; otherwise a "please follow first"
                // toast is shown.
                if (fragment.personSpace.isFollowing()) {
                    EditText editText = new EditText(fragment.mActivity);
                    editText.setSelection(editText.length());
                    editText.addTextChangedListener(new TextWatcher() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable editable) {
                            if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 19426, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Caps the text at 20 through truncateString. For example, pasting 25
                            // characters is cut to 20 and a toast is shown. setText then fires
                            // this callback again, and that second pass finds the text unchanged
                            // and stops.
                            String txt = Utils.truncateString(editable.toString(), 20);
                            if (!txt.equals(editable.toString())) {
                                fragment.showToast(R.string.module_mine_toast_text_limit);
                                editText.setText(txt);
                                editText.setSelection(txt.length());
                            }
                            Pattern email = Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$");
                            if (editable.toString().length() > 0 && !email.matcher(editable.toString()).matches()) {
                                FZToast.showResToast(fragment.mActivity, R.string.module_mine_toast_nickname_limit);
                            }
                        }
                    });
                    new AlertDialog.Builder(fragment.mActivity).setTitle(R.string.module_mine_set_remark).setPositiveButton(R.string.module_mine_sure, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 19427, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            } else {
                                // The same pattern is checked again on confirm. An invalid remark
                                // shows the toast and is not saved, although the AlertDialog
                                // button still closes the dialog.
                                String txt = editText.getText().toString();
                                Pattern email = Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$");
                                if (txt.length() > 0 && !email.matcher(txt).matches()) {
                                    FZToast.showResToast(fragment.mActivity, R.string.module_mine_toast_nickname_limit);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    return;
                                }
                                // Empty text passes the check, so confirming an empty field clears
                                // the remark and the header falls back to the nickname.
                                fragment.mPresenter.setRemark(txt);
                                if (TextUtils.isEmpty(txt)) {
                                    fragment.mTvName.setText(fragment.personSpace.nickname);
                                } else {
                                    fragment.mTvName.setText(txt);
                                }
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }
                    }).setNegativeButton(R.string.module_mine_cancel, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    }).setView(editText, FZUtils.dpToPx(fragment.mActivity, 15), 0, FZUtils.dpToPx(fragment.mActivity, 15), 0).create().show();
                } else {
                    fragment.showToast(R.string.module_mine_please_follow_first);
                }
            }
            // Recorded as "设置备注" (set remark) whether or not the dialog opened.
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_status",  fragment.mPresenter.isSelf() ? "自己的主页" : "他人的主页");
                properties.put("click_location", "设置备注");
                MineProviderManager.getInstance().mTrackProvider.track("personal_page_click", properties);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.tv_add_black_list) {
            if (!fragment.mLoginProvider.isGeusterUser(fragment.mActivity, true)) {
                // The fragment chooses between the add and remove dialogs from is_black.
                fragment.changeBlackStatus();
            }
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_status",  fragment.mPresenter.isSelf() ? "自己的主页" : "他人的主页");
                properties.put("click_location", "黑名单");
                MineProviderManager.getInstance().mTrackProvider.track("personal_page_click", properties);
            } catch (Exception ignored) {
            }
        } else if (view.getId() == R.id.tv_modify_info) {
            if (!fragment.mLoginProvider.isGeusterUser(fragment.mActivity, true)) {
                fragment.startActivity(PersonInfoActivity.createIntent(fragment.mActivity));
            }
        }
        // Every item closes the menu, including when a guest check blocked the action.
        this.popupWindow.dismiss();
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("page_status",  fragment.mPresenter.isSelf() ? "自己的主页" : "他人的主页");
            properties.put("click_location", "修改资料");
            MineProviderManager.getInstance().mTrackProvider.track("personal_page_click", properties);
        } catch (Exception ignored) {
        }
        // The auto-track helper is called on both the patched and normal paths, once per click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
