/*
 * Drives the phone-number login screen: it binds the views, restores the last mobile number and
 * login method from LoginPreHelper, and routes taps to the presenter or to other screens.
 * Verification-code login goes through mPresenter.verifyCode, which answers through
 * goToVerifyCode. Third-party buttons go through LoginProxy, whose result is passed to
 * mPresenter.loginThirdParty and ends in onLoginSuccess or goToThirdUserBind. Every login action
 * is blocked until the agreement checkbox is ticked. Follow-up screens are started for result with
 * request codes 100 (password login) and 13 (mobile binding), and onActivityResult finishes the
 * screen or logs out based on them.
 */
package com.fz.childmodule.login.code_login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.R2;
import com.fz.childmodule.login.data.anno.LoginType;
import com.fz.childmodule.login.login.AuthMobileActivity;
import com.fz.childmodule.login.login.LoginActivity;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.login.third_new_userbind.ThirdNewUserBindActivity;
import com.fz.childmodule.login.utils.Clickable;
import com.fz.childmodule.login.utils.LoginPreHelper;
import com.fz.childmodule.login.utils.TextClickUtils;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.loginshare.login.LoginCallback;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.login.LoginResult;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the contract's View callbacks, plus Clickable.ClickListener so the agreement text can
 * report which segment was tapped.
 */
public class CodeLoginFragment extends FZBaseFragment<CodeLoginContract.Presenter> implements CodeLoginContract.View,Clickable.ClickListener {
    @BindView(R2.id.imgAgree)
    public CheckBox imgAgree;
    @BindView(R2.id.useAgreement)
    public TextView useAgreement;
    @BindView(R2.id.tv_last_login_type)
    public TextView tvLastLoginType;
    @BindView(R2.id.tv_last_login_type_title)
    public TextView tvLastLoginTypeTitle;
    @BindView(R2.id.phoneNum)
    public ClearEditText phoneNum;
    @BindView(R2.id.btnLogin)
    public Button mBtnLogin;
    public Unbinder unbinder;
    /**
     * Parallel lists: segment i of agreementTexts is drawn in colour i of agreementColors, and i
     * is the position later passed to click.
     */
    public ArrayList<String> agreementTexts = new ArrayList<>();
    public ArrayList agreementColors = new ArrayList();
    /**
     * Login type code sent to the server and saved as the last login method. Only the third-party
     * buttons set it, so the verification-code path keeps whatever value was there before (0 on a
     * fresh fragment).
     */
    @LoginType
    public int loginType;
    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables login only from 11 characters up: a 10-character entry leaves the button
            // disabled, typing an 11th enables it, and deleting one disables it again.
            if (phoneNum.getText().toString().length() >= 11) {
                mBtnLogin.setEnabled(true);
            } else {
                mBtnLogin.setEnabled(false);
            }
        }
    };
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_login_fragment_code_login, container, false);
        // Binding must happen before the helpers below, which read the bound views; the Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setPreLoginPro();
        setClickText();
        // Starts disabled and unticked so nothing can be submitted before the user acts.
        mBtnLogin.setEnabled(false);
        imgAgree.setChecked(false);
        String mobile = LoginPreHelper.getInstance(mActivity).getLoginMobile();
        // The saved number is filled in before the watcher is attached, so the watcher does not
        // run for it and the button is enabled by hand, whatever the number's length.
        if (!TextUtils.isEmpty(mobile)) {
            phoneNum.setText(mobile);
            mBtnLogin.setEnabled(true);
        }
        phoneNum.addTextChangedListener(phoneTextWatcher);
        // The tracker call is wrapped so a failing tracker does not stop the view from being
        // returned.
        try {
            LoginProviderManager.getInstance().mTrackProvider.track("login_page_browse");
        } catch (Exception e) {

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the agreement line from four segments; positions 1 and 3 are the two bracketed
     * documents that click opens.
     */
    private void setClickText() {
        agreementTexts.add("注册即代表同意");
        agreementTexts.add("《示例应用使用协议和版本声明》");
        agreementTexts.add("和");
        agreementTexts.add("《示例应用隐私保护指引》");
        agreementColors.add(Color.parseColor("#999999"));
        agreementColors.add(Color.parseColor("#666666"));
        agreementColors.add(Color.parseColor("#999999"));
        agreementColors.add(Color.parseColor("#666666"));
        TextClickUtils.setClickableText(mActivity, useAgreement, agreementTexts, agreementColors, this);
    }

    @Override
    public void click(int position) {
        // Positions 0 and 2 are plain joining text: they open nothing but still record the tap
        // below.
        if (position == 1) {
            GlobalRouter.getInstance().startWebViewActivity("https://wap.dubbing.example/activity/Feedback/statement/from/1");
        } else if (position == 3) {
            GlobalRouter.getInstance().startWebViewActivity("https://wap.dubbing.example/activity/app/privacy");
        }
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("click_location", "查看协议");
            LoginProviderManager.getInstance().mTrackProvider.track("login_page_click", properties);
        } catch (Exception e) {

        }
    }

    private void setPreLoginPro() {
        // -1 means no recorded login, so both labels are hidden. The codes match the loginType
        // values saved in onLoginSuccess; a code not listed, such as 4 or 0, leaves the labels
        // visible with empty text.
        int lastLoginType = LoginPreHelper.getInstance(mActivity).getLoginType();
        if (lastLoginType == -1) {
            tvLastLoginTypeTitle.setVisibility(View.GONE);
            tvLastLoginType.setVisibility(View.GONE);
            return;
        } else {
            tvLastLoginType.setVisibility(View.VISIBLE);
            tvLastLoginTypeTitle.setVisibility(View.VISIBLE);
            String loginType = "";
            switch (lastLoginType) {
                case 1:
                    loginType = "QQ登录";
                    break;
                case 2:
                    loginType = "微博登录";
                    break;
                case 3:
                    loginType = "微信登录";
                    break;
                case 6:
                    loginType = "验证码登录";
                    break;
                case 7:
                    loginType = "密码登录";
                    break;
                case 5:
                    loginType = "快速登录";
                    break;
            }
            tvLastLoginType.setText(loginType);
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void goToVerifyCode(int ret) {
        hideProgress();
        // 跳转到验证码输入页面
        Intent intent = CodeEnterActivity.newIntent(mActivity, phoneNum.getText().toString().trim(), false,"登录页");
        startActivity(intent);
    }

    @Override
    public void goToThirdUserBind(User user) {
        // Only the login type is forwarded; the user argument is not passed to the bind screen.
        Intent intent = new Intent(mActivity, ThirdNewUserBindActivity.class);
        intent.putExtra("type", loginType);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess(User user) {
        // Broadcasts the login, tells the tracker, and stores loginType so setPreLoginPro can show
        // it next time.
        Intent intent = new Intent(IBroadCastConstants.ACTION_LOGIN_SUCCESS);
        mActivity.sendBroadcast(intent);
        LoginProviderManager.getInstance().mTrackProvider.login();
        LoginPreHelper.getInstance(mActivity).setLoginType(loginType);
        FZToast.showShortToast(mActivity, "登录成功");
        // Without a bound mobile the user goes to AuthMobileActivity; its answer comes back in
        // onActivityResult under request code 13.
        if (TextUtils.isEmpty(user.auth_mobile)) {//跳至绑定手机号页面
            Intent intentMobile = new Intent(mActivity, AuthMobileActivity.class);
            intentMobile.putExtra("isNeedBack", mPresenter.isLoginPage());
            intentMobile.putExtra("jumpForm", "验证码登录");
            startActivityForResult(intentMobile, 13);
        } else {
            // If this screen was not opened as a standalone login page, the main screen is started
            // before finishing.
            if (!mPresenter.isLoginPage()) {
                Intent intentMain = LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent();
                intentMain.putExtra("key_jump_from", "登录注册");
                startActivity(intentMain);
            }
            mActivity.finish();
        }
    }

    @OnClick({R2.id.tv_qq_login, R2.id.tv_wechat_login, R2.id.tv_weibo_login, R2.id.btnLogin, R2.id.imgAgree, R2.id.tv_pwd_login, R2.id.useAgreement})
    public void onClick(View view) {
        // Drops rapid repeat taps before any branch runs.
        if (FZUtils.isFastDoubleClick()) {
            return;
        }
        // Each branch repeats the agreement check first. The stored type code and the LoginProxy
        // platform number differ per button: tv_qq_login stores 1 and uses platform 1,
        // tv_wechat_login stores 3 and uses platform 2, and tv_weibo_login stores 2 and uses
        // platform 3.
        if (view.getId() == R.id.tv_qq_login) {
            if (!imgAgree.isChecked()) {
                Toast toast = Toast.makeText(mActivity, R.string.module_login_text_select_protocol, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            // The client app must be installed, otherwise a toast is shown and no login starts;
            // tv_weibo_login skips this check.
            if (!FZUtils.isPackageInstalled(mActivity, "com.tencent.mobileqq")) {
                Toast.makeText(mActivity, R.string.module_login_no_qq, Toast.LENGTH_SHORT).show();
                return;
            }
            loginType = 1;
            loginWithPlatform(1);
        } else if (view.getId() == R.id.tv_wechat_login) {
            if (!imgAgree.isChecked()) {
                Toast toast = Toast.makeText(mActivity, R.string.module_login_text_select_protocol, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            if (!FZUtils.isPackageInstalled(mActivity, "com.tencent.mm")) {
                Toast.makeText(mActivity, R.string.module_login_intl_no_wechat, Toast.LENGTH_SHORT).show();
                return;
            }
            loginType = 3;
            loginWithPlatform(2);
        } else if (view.getId() == R.id.tv_weibo_login) {
            if (!imgAgree.isChecked()) {
                Toast toast = Toast.makeText(mActivity, R.string.module_login_text_select_protocol, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            loginType = 2;
            loginWithPlatform(3);
        } else if (view.getId() == R.id.btnLogin) {
            if (!imgAgree.isChecked()) {
                Toast toast = Toast.makeText(mActivity, R.string.module_login_text_select_protocol, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            // The progress shown here is hidden in goToVerifyCode or hideLoading. The 0 and "5"
            // arguments are fixed for this page.
            showProgress();
            mPresenter.verifyCode(phoneNum.getText().toString().trim(), 0, "5");
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("click_location", "登录");
                LoginProviderManager.getInstance().mTrackProvider.track("login_page_click", properties);
            } catch (Exception e) {

            }
        }else if (view.getId() == R.id.tv_pwd_login){
            if (!imgAgree.isChecked()) {
                Toast toast = Toast.makeText(mActivity, R.string.module_login_text_select_protocol, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            Intent intent = LoginActivity.createIntent(mActivity, mPresenter.isLoginPage());
            // The untrimmed field text is handed over; a RESULT_OK under request code 100 closes
            // this screen in onActivityResult.
            intent.putExtra("phone", phoneNum.getText().toString());
            startActivityForResult(intent, 100);
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("click_location", "密码登录");
                LoginProviderManager.getInstance().mTrackProvider.track("login_page_click", properties);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The callback captures platform so the success path knows which provider answered.
     */
    private void loginWithPlatform(int platform) {
        LoginProxy.getInstance().login(mActivity, platform, new LoginCallback() {
            @Override
            public void onSuccess(LoginResult result) {
                // For platform 3 the id sent is an MD5 of a fixed prefix joined with openId; the
                // other platforms send openId unchanged. loginType is read when the result
                // arrives, so it holds the value the button just set.
                if (platform == 3) {
                    mPresenter.loginThirdParty(mActivity, FZUtils.md5("exampleapp" + result.openId), loginType + "", result.nickName, result.authUrl, result.avatar, "");
                } else {
                    mPresenter.loginThirdParty(mActivity, result.openId, loginType + "", result.nickName, result.authUrl, result.avatar, "");
                }
            }

            @Override
            public void onError(String message, String what) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first, for every request code, so the third-party flow started by
        // loginWithPlatform can receive its result.
        LoginProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        // After password login, a standalone login page just closes; otherwise the main screen is
        // opened first.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//密码登录
            if (mPresenter.isLoginPage()) {
                mActivity.finish();
            } else {
                GlobalRouter.getInstance().startMainActivity();
                mActivity.finish();
            }
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {//绑定手机号返回
            // A missing extra counts as not authorised, which leads to the logout steps below:
            // broadcast, tracker logout and ModuleLoginManager.logout.
            boolean isAuthSuccess = data.getBooleanExtra("isAuthSuccess", false);
            if (!isAuthSuccess) {//授权手机号返回，用户未同意提示语授权
                //清除用户信息
                ModuleLoginManager.getInstance().saveUser(ModuleLoginManager.getInstance().getUser());
                Intent intent = new Intent(IBroadCastConstants.ACTION_LOGOUT_SUCCESS);
                mActivity.sendBroadcast(intent);
                LoginProviderManager.getInstance().mTrackProvider.logout();
                ModuleLoginManager.getInstance().logout();
            } else {//绑定手机号成功
                mActivity.finish();
            }
        }
    }
}
