/*
 * Runs the password-login screen for the login module. It binds the phone, password and
 * login-button views, keeps the button enabled only while both fields hold enough text, and on
 * click checks the input and passes the credentials and the device UUID to the presenter. The
 * presenter calls back into showProgress, hideProgress and onLoginSuccess. On success the fragment
 * broadcasts the login, then either opens AuthMobileActivity with request code 13 or jumps to the
 * main screen and finishes. The result of that activity is handled in onActivityResult. Every
 * method first asks PatchProxy and returns early when it reports the call as supported.
 */
package com.fz.childmodule.login.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.R2;
import com.fz.childmodule.login.reset_password.ResetPassWordActivity;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.login.utils.LoginPreHelper;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@SuppressWarnings("Convert2Lambda")
public class LoginFragment extends MvpFragment<LoginContract.Presenter> implements LoginContract.View {
    /**
     * Read by every PatchProxy.proxy call in this class. When a redirect is installed and reports
     * the call as supported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * These three fields stay null until ButterKnife.bind in initView fills them through
     * LoginFragment_ViewBinding. unbind sets them back to null.
     */
    @BindView(R2.id.phone_num)
    public ClearEditText mPhoneNum;
    @BindView(R2.id.password)
    public ClearEditText mPassword;
    @BindView(R2.id.btn_login)
    public Button mBtnLogin;

    public Unbinder unbinder;
    /**
     * Created lazily by showProgress and set back to null by hideProgress, so each new show after
     * a hide builds a fresh dialog.
     */
    public WaitDialog progressDialog;

    @Override
    public int getContentId() {
        return R.layout.module_login_fragment_login;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Binding has to come first because the view fields are null before it. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        hideToolbar();
        // 取出传入的手机号回显
        String phone = mActivity.getIntent().getStringExtra("phone");
        // An 11-character prefill counts as a complete number, so focus moves to the password. Any
        // other length keeps focus on the phone field with the cursor at the end; for example
        // "1380013" puts the cursor at 7.
        if (!TextUtils.isEmpty(phone)) {
            mPhoneNum.setText(phone);
            if (phone.length() == 11) {
                mPassword.requestFocus();
            } else {
                mPhoneNum.requestFocus();
                mPhoneNum.setSelection(phone.length());
            }
        }

        // The watcher is added after the prefill setText, so the prefill does not trigger it. The
        // same watcher goes on both fields, so any edit in either one re-evaluates the button.
        mPhoneNum.addTextChangedListener(textWatcher);
        mPassword.addTextChangedListener(textWatcher);

        // Tracking failures are swallowed so analytics cannot break view setup.
        try {
            LoginProviderManager.getInstance().mTrackProvider.track("password_login_browse");
        } catch (Exception ignored) {
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7922, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only the lengths are checked, and spaces count. Phone "1" with password "abcde" (5)
            // leaves the button disabled; "abcdef" (6) enables it.
            if (mPhoneNum.getText().length() > 0 && mPassword.getText().length() >= 6) {
                mBtnLogin.setEnabled(true);
            } else {
                mBtnLogin.setEnabled(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // The binding's unbind clears the fields and click listeners. It throws
        // IllegalStateException if run a second time.
        unbinder.unbind();
    }

    /**
     * null, "" and "   " give true; " a " gives false because trim leaves "a".
     */
    public static boolean isBlank(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 7919, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (text == null) {
            return true;
        } else {
            return text.trim().length() == 0;
        }
    }

    /**
     * Second gate after the watcher. A password of six spaces enables the button but fails here,
     * because isBlank trims it to empty, and the error toast is shown.
     */
    private boolean checkInput() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7918, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (isBlank(mPhoneNum.getText().toString()) || isBlank(mPassword.getText().toString())) {
            Toast.makeText(mActivity, getResources().getString(R.string.module_login_login_input_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onLoginSuccess(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 7912, new Class[]{User.class}, Void.TYPE).isSupported) {
            return;
        }
        // The login broadcast and RESULT_OK are sent before choosing the next screen, so the host
        // activity reports OK even when the mobile-auth screen follows.
        FZUtils.hideSoftInput(mPhoneNum);
        Intent intent = new Intent(IBroadCastConstants.ACTION_LOGIN_SUCCESS);

        LoginPreHelper.getInstance(mActivity).setLoginType(7);
        mActivity.sendBroadcast(intent);

        mActivity.setResult(Activity.RESULT_OK);
        LoginProviderManager.getInstance().mTrackProvider.login();
        Toast.makeText(mActivity, R.string.module_login_login_success, Toast.LENGTH_SHORT).show();
        // With no auth_mobile, the activity stays open and waits for request 13 in
        // onActivityResult. Otherwise it finishes, after first jumping to the main screen when the
        // presenter's needBack is false.
        if (TextUtils.isEmpty(user.auth_mobile)) {
            startActivityForResult(new Intent(mActivity, AuthMobileActivity.class)
                    .putExtra("isNeedBack", mPresenter.isNeedBack())
                            .putExtra("jumpForm","验证码登录"),
                    13);
        } else {
            if (!mPresenter.isNeedBack()) {
                Intent mainActivityIntent = LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent();
                // getMainActivityIntent may return null. The extra is added only when it is not
                // null, but OriginJump is built with whatever was returned.
                if (mainActivityIntent != null) {
                    mainActivityIntent.putExtra("key_jump_from", "登录注册");
                }
                OriginJump originJump = new OriginJump(mActivity, mainActivityIntent);
                originJump.jump();
            }
            mActivity.finish();
        }
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An existing dialog is reused. Outside touches cannot cancel it, and any exception while
        // showing is swallowed.
        try {
            if (null == progressDialog) {
                progressDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
            }
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed only if it is showing, but the reference is always cleared.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @OnClick({R2.id.btn_login, R2.id.tv_find_pwd})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when redirected, the click is still reported to SensorsData, just as the normal
        // path does at its end.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7917, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Both ids are wired to this method by LoginFragment_ViewBinding.
        if (view.getId() == R.id.btn_login) {
            mBtnLogin.setFocusable(true);
            if (checkInput()) {
                // The raw password is passed here; the presenter hashes it before sending.
                mPresenter.login(mPhoneNum.getText().toString(), mPassword.getText().toString(),
                        com.fz.lib.childbase.utils.Utils.getUuid(mActivity));
            }
        } else if (view.getId() == R.id.tv_find_pwd) {
            // The current phone text is handed to the reset screen, even when it is empty.
            startActivity(ResetPassWordActivity.creatIntent(mActivity, mPhoneNum.getText().toString()));
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("click_location", "忘记密码");
                LoginProviderManager.getInstance().mTrackProvider.track("password_login_click", params);
            } catch (Exception ignored) {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 7921, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 13 with RESULT_OK is acted on. Any other result, such as a cancel, leaves
        // the state unchanged.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            // A missing or false isAuthSuccess runs the logout sequence: save, broadcast, track,
            // then ModuleLoginManager.logout. The activity stays open in that case and closes only
            // when authentication succeeded.
            if (!data.getBooleanExtra("isAuthSuccess", false)) {
                ModuleLoginManager.getInstance().saveUser(ModuleLoginManager.getInstance().getUser());
                Intent intent = new Intent(IBroadCastConstants.ACTION_LOGOUT_SUCCESS);
                mActivity.sendBroadcast(intent);
                LoginProviderManager.getInstance().mTrackProvider.logout();
                ModuleLoginManager.getInstance().logout();
            } else {
                mActivity.finish();
            }
        }
    }
}
