/*
 * Shows the account's auth_mobile and offers two actions: account removal and phone
 * authentication. ButterKnife binds the views in onCreateView. onResume then reloads the user from
 * the login provider, writes the number or a placeholder into the label, and rebuilds the dialog.
 * Clicking the removal row opens a web page. Clicking the authentication row shows that dialog
 * when a number exists, and otherwise starts the authentication activity directly.
 */
package com.fz.childmodule.mine.setting.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dialog.TieupPhoneDialog;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.ChildConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSafeSettingFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.mTvRealNameNumber)
    public TextView mTvRealNameNumber;
    @BindView(R.id.rl_logoff_account)
    public RelativeLayout mRlLogoffAccount;

    /**
     * This field is fetched again on every onResume, so it reflects any change made in screens
     * opened from here once the user returns.
     */
    public User user;
    /**
     * Created in initAlertDialog during onResume; onClikc relies on onResume having run before the
     * row is tapped.
     */
    public TieupPhoneDialog tieupPhoneDialog;

    /**
     * Gives the dialog listener access to the fragment's mActivity.
     */
    public static Activity getHostActivity(FZSafeSettingFragment fragment) {
        return fragment.mActivity;
    }

    @OnClick({R.id.rl_logoff_account, R.id.rl_real_name_auth})
    public void onClikc(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20298, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_logoff_account) {
            MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
            // The page address depends on the build: getH5LogOffAccount receives true when
            // IS_RELEASE is false.
            GlobalRouter.getInstance().startWebViewActivity(ChildConstants.getH5LogOffAccount(!ChildConstants.IS_RELEASE));
        } else if (id == R.id.rl_real_name_auth) {
            // Uses the user cached by the last onResume, not a fresh lookup. With no user or an
            // empty auth_mobile, the dialog is skipped and the startAuthModileCode activity opens
            // instead.
            if (user != null && !TextUtils.isEmpty(user.auth_mobile)) {
                tieupPhoneDialog.show();
            } else {
                startActivity(MineProviderManager.getInstance().mLoginProvider.startAuthModileCode(mActivity, true));
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20296, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_mine_safe_setting, container, false);
        // Binding must happen here, before onResume writes to mTvRealNameNumber.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        // A null user is treated like one with no auth_mobile: the label shows the placeholder
        // text and the dialog gets no message.
        user = MineProviderManager.getInstance().mLoginProvider.getUser();
        if (user != null && !TextUtils.isEmpty(user.auth_mobile)) {
            mTvRealNameNumber.setText(user.auth_mobile);
        } else {
            mTvRealNameNumber.setText("未实名");
        }

        // Runs after user is set, because the dialog message is filled from it. A new dialog
        // replaces the previous one on each resume.
        initAlertDialog();
    }

    private void initAlertDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tieupPhoneDialog = new TieupPhoneDialog(mActivity, new FZSafeSettingFragment$1(this));

        // Only the change-phone action is offered, so the confirm button is hidden.
        tieupPhoneDialog.confirmView.setVisibility(View.GONE);
        tieupPhoneDialog.bindOtherView.setText("更换认证手机号");
        tieupPhoneDialog.titleView.setText("当前实名认证手机号：");

        // The message is filled only when a number exists, which is the only case in which onClikc
        // shows this dialog.
        if (user != null && !TextUtils.isEmpty(user.auth_mobile)) {
            tieupPhoneDialog.messageView.setText(user.auth_mobile);
            tieupPhoneDialog.messageView.setVisibility(View.VISIBLE);
        }
    }
}
