/*
 * Password-setting screen. The sign button is enabled only once the field holds at least six
 * characters. Tapping it shows a wait dialog and asks the presenter to send the current user's
 * uid, auth token and the typed password. The presenter answers through one of two callbacks:
 * onPasswordSetSuccess logs the user out of QQ and the login provider, clears red points and opens
 * the code login screen, while hideWaitDialog only closes the dialog. onClick and the callbacks
 * rely on onCreate having injected mLoginProvider and on onCreateView having bound the views and
 * built the dialog.
 */
package com.fz.childmodule.mine.login_pwd;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.fz.lib.ui.widget.WaitDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;

public class FZSetLoginPwdFragment extends FZBaseFragment<FZSetLoginPwdContract.Presenter> implements FZSetLoginPwdContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;
    @BindView(R2.id.password)
    public EditText password;
    @BindView(R2.id.sign)
    public Button sign;
    public Tencent tencentApi; /*qq调用登录*/
    /**
     * Built in onCreateView, shown in onClick and dismissed by whichever presenter callback runs.
     */
    public WaitDialog waitDialog;
    /**
     * Attached only to password, so its afterTextChanged reads the same text that s holds.
     */
    public TextWatcher passwordWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 18552, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // Five characters keep sign disabled and six enable it; deleting back to five disables
            // it again.
            if (password.getText().length() >= 6) {
                sign.setEnabled(true);
            } else {
                sign.setEnabled(false);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18544, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fills mLoginProvider; onClick and onPasswordSetSuccess dereference it, so it must run
        // before either.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18545, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_mine_fragment_set_login_pwd, container, false);
        // Binding assigns password and sign and hooks sign's click to onClick; it must come before
        // addTextChangedListener, which needs password.
        ButterKnife.bind(this, view);
        password.addTextChangedListener(passwordWatcher);
        waitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        // A second client, separate from the activity's, used only to log out of QQ after success.
        tencentApi = Tencent.createInstance(IThridConstants.TENCENT_APP_KEY, mActivity.getApplicationContext());
        return view;
    }

    @OnClick(R2.id.sign)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18546, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the sign button is handled; any other id is just tracked.
        if (view.getId() == R.id.sign) {
            waitDialog.setMessage("正在设置密码");
            // The dialog is shown before the request so that either presenter callback can dismiss
            // it.
            waitDialog.show();
            // The uid and auth_token are turned into strings by concatenation with "", and
            // getUser() is read once for each value.
            mPresenter.setPassword(mLoginProvider.getUser().uid + "", mLoginProvider.getUser().auth_token + "", password.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onPasswordSetSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismisses the dialog first, then follows the same logout order as the activity's skip
        // button: QQ session, login provider, red points, code login screen.
        waitDialog.dismiss();
        FZToast.showShortToast(mActivity, "密码设置成功");
        tencentApi.logout(mActivity);
        mLoginProvider.logOut();
        FZRedPointManager.getInstance().clearAll();
        startActivity(mLoginProvider.startLoginWithCode(mActivity, false));
        // The result goes on the host activity rather than the fragment, set before finishing.
        mActivity.setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void hideWaitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only closes the dialog; the typed password stays in the field, so the user can tap
        // again.
        waitDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }
}
