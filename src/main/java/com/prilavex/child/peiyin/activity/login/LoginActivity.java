/*
 * Runs the login screen: phone-and-password login, plus QQ, Weibo and WeChat sign-in offered from
 * a bottom sheet. Each third-party path first gathers an open id, nickname, gender, avatar URL and
 * a profile-lookup URL into shared fields, and then starts a ThirdLoginTask that sends them to the
 * server. The phone path runs a LoginTask instead. Both tasks end in onLoginSuccess, which starts
 * services and posts a login event. It then either restarts the main screen after a forced logout
 * or reports the account change and closes. onCreate binds the intent extras first, then reads the
 * flags, then builds the views that depend on them.
 */
package com.prilavex.child.peiyin.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobads.production.BaiduXAdSDKContext;
import com.welvonor.publicutils.BlankChecker;
import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.welvonor.publicutils.crypto.Md5Hasher;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.entity.WeChatUserInfo;
import com.prilavex.child.peiyin.model.entity.WeiboUserInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.thirdparty.WeChatThirdAuthHelper;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.PasswordVisibility;
import com.prilavex.child.peiyin.wxapi.WXEntryActivity;
import com.kennyc.bottomsheet.BottomSheet;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.FZIntentCreator;
import refactor.business.BusinessManager;
import refactor.business.event.FZEventLogin;
import refactor.business.login.LoginManager;
import refactor.common.abTest.ABTestManager;
import refactor.common.utils.ViewUtils;
import refactor.service.FZUpdateRemarkService;
import refactor.thirdParty.analytics.EventTracker;
import router.core.IntentRouter;

/**
 * @ClassName: LoginActivity
 * @Description: 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        BroadcastUtils.BroadcastListener, TitleBar.TitleBarListener {
    /**
     * Holds this same instance, set first in initData so anonymous listeners and tasks can pass it
     * as a Context; it is null before that, so initSdks must run after the assignment.
     */
    private LoginActivity activity;

    private TitleBar titleBar;
    private Button agreementButton;// 登录

    private EditText phoneEdit;// 号码输入
    private EditText passwordEdit;// 密码输入

    /**
     * Only LoginTask runs are stored here; TaskUtils.isNotRunning on it gates starting another
     * phone login as well as the QQ, Weibo and WeChat third-party logins.
     */
    private AsyncTask<?, ?, ?> loginTask;// 登录任务
    private Tencent tencent;// QQ login
    /**
     * Filled from the "phone" extra by LoginActivity_Binder during IntentRouter.bind in onCreate,
     * hence package-private; when non-empty it wins over the saved last phone in initViews.
     */
    String phone;

    public AuthInfo weiboSsoHandler;// 微博
    private SsoHandler weiboAuth;// 微博

    /**
     * Read from the is_from_main extra; together with isRelogin it hides the back control in
     * initViews.
     */
    private boolean isFromMain;//是否从主页进入

    /**
     * Set from the is_finish extra written by createIntent; when true, a successful login or
     * registration flags MainActivity.accountChanged, broadcasts the account change and returns
     * RESULT_OK.
     */
    private boolean isFinishOnLogin;//登录成功后是否通知账号变更并返回结果

    private WeChatThirdAuthHelper weChatHelper;

    /**
     * From the relogin extra; besides hiding the back control, it makes the first back-key press
     * in onKeyDown exit the whole process.
     */
    private boolean isRelogin;//是否重新登录

    // 登录需要的信息
    private int loginType;// 1QQ 2微博 3微信
    /**
     * openId through thirdLoginUrl are shared by the QQ, Weibo and WeChat paths, and
     * ThirdLoginTask reads whatever the last path wrote.
     */
    private String openId;
    private String nickname;
    private String gender;
    private String avatarUrl;
    private String thirdLoginUrl;// 第三方授权登录地址 登录时传给服务器

    private BottomSheet otherLoginSheet;

    private TextView lastLoginTypeView;//显示上次登录方式
    private TextView lastLoginTitleView;

    /**
     * From the isForceLoginOut extra; on success or on back press the main screen is started again
     * rather than just finishing.
     */
    private boolean isForceLogout;// 是否强制登出

    /**
     * Handles the Weibo SSO result: on success it fetches the profile on a background thread, then
     * posts back through phoneEdit to start ThirdLoginTask on the UI thread.
     */
    private WeiboAuthListener weiboAuthListener = new WeiboAuthListener() {

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtils2.show(activity, R.string.intl_empower_failed);
        }

        @Override
        public void onComplete(Bundle values) {
            // A null result bundle is treated the same as an authorization failure.
            if (values == null) {
                ToastUtils2.show(activity, R.string.intl_empower_failed);
            } else {
                ToastUtils2.show(activity, R.string.intl_empower_succeed);
                openId = values.getString("uid");
                final String accessToken = values
                        .getString("access_token");
                // 获取用户信息
                thirdLoginUrl = "https://api.weibo.com/2/users/show.json?uid=" + openId + "&access_token="
                        + accessToken;
                // The profile lookup is network work, so it runs on a plain thread; toasts and
                // AsyncTask.execute must happen on the main thread, which is why results go
                // through phoneEdit.post.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        WeiboUserInfo weiboUserInfo = null;
                        try {
                            weiboUserInfo = NetInterface.getInstance()
                                    .getWeiboUserInfo(openId, accessToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Both a thrown lookup and a null result end here with only a toast, so no
                        // login is attempted.
                        if (weiboUserInfo == null) {
                            phoneEdit.post(new Runnable() {

                                @Override
                                public void run() {
                                    ToastUtils2.show(activity,
                                            R.string.intl_getmessage_failed);
                                }
                            });

                        } else {
                            // openId is replaced only after the lookup: the server receives the
                            // MD5 of a fixed prefix plus the uid, while thirdLoginUrl keeps the
                            // raw uid.
                            openId = Md5Hasher.hash("YOUR_WEIBO_UID_SALT" + openId);
                            nickname = weiboUserInfo.screen_name;
                            avatarUrl = weiboUserInfo.profile_image_url;
                            // "m" in any case maps to "1"; every other value maps to "2".
                            gender = weiboUserInfo.gender
                                    .equalsIgnoreCase("m") ? "1" : "2";
                            phoneEdit.post(new Runnable() {

                                @Override
                                public void run() {
                                    // Skips starting if a phone login is still running.
                                    if (TaskUtils.isNotRunning(loginTask)) {
                                        new ThirdLoginTask(activity).execute();
                                    }
                                }
                            });
                        }
                    }
                }).start();
            }
        }

        @Override
        public void onCancel() {
            ToastUtils2.show(activity, R.string.intl_empower_cancel);
        }
    };

    /**
     * The two flags are read back under the same keys in initSdks and readIntentExtras.
     */
    public static Intent createIntent(Context context, boolean isFromMain, boolean isFinishOnLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_from_main", isFromMain);
        intent.putExtra("is_finish", isFinishOnLogin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login);
        // Tracking errors are swallowed so they cannot stop the screen from opening.
        try {
            EventTracker.track("login_page", "login_page_type", "登录页");
        } catch (Exception e) {
        }

        // Binding must come before initViews, which reads the phone field the binder fills;
        // initData must also precede initViews, since its flags decide whether the back control is
        // shown.
        IntentRouter.bind(this);
        initData();
        initViews();
        bindClickListeners();
    }

    protected void initData() {
        activity = this;
        initSdks();
        readIntentExtras();
        // 注册微信授权广播
        registerBroadcastListener(new String[]{"com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO"}, this);
    }

    private void initSdks() {
        // The QQ, Weibo and WeChat clients are built once here and reused by each later login
        // click.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                getApplicationContext());

        weiboSsoHandler = new AuthInfo(getApplicationContext(),
                "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all");
        // Built with the activity because its result is delivered through onActivityResult below,
        // where authorizeCallBack forwards it.
        weiboAuth = new SsoHandler(activity,
                weiboSsoHandler);
        isFromMain = getIntent().getBooleanExtra("is_from_main", false);

        weChatHelper = new WeChatThirdAuthHelper(activity);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // relogin and isForceLoginOut default to false when the extras are absent.
        isFinishOnLogin = getIntent().getBooleanExtra("is_finish", false);
        if (intent != null) {
            isRelogin = intent.getBooleanExtra("relogin", false);
            isForceLogout = getIntent().getBooleanExtra("isForceLoginOut", false);
        }
    }

    protected void initViews() {
        // The left action goes to onLeftClick (back) and the right action to onRightClick
        // (registration).
        titleBar = new TitleBar(activity, getActionBar(), this,
                getString(R.string.login_text), R.drawable.back, 0, null,
                getString(R.string.sign_text));
        titleBar.show();

        agreementButton = (Button) findViewById(R.id.use_agreement);

        phoneEdit = (EditText) findViewById(R.id.phone_num);

        passwordEdit = (EditText) findViewById(R.id.password);
        PasswordVisibility.attach(passwordEdit);

        //如果是从首页进来或自动登录，都不需要返回
        if (isFromMain || isRelogin) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }
        // Both fields share one watcher, so the login button is enabled only while both are
        // non-empty.
        phoneEdit.addTextChangedListener(inputWatcher);
        passwordEdit.addTextChangedListener(inputWatcher);

        //初始化其他登录方式布局
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        // The alternative-login sheet is built once; all four of its entries route clicks to
        // onClick in this activity.
        View view = LayoutInflater.from(this).inflate(R.layout.fz_view_ohter_login, null);
        otherLoginSheet = builder.setView(view).create();
        ViewUtils.setOnClickListener(view.findViewById(R.id.layout_wechat), this);
        ViewUtils.setOnClickListener(view.findViewById(R.id.layout_weibo), this);
        ViewUtils.setOnClickListener(view.findViewById(R.id.layout_qq), this);
        ViewUtils.setOnClickListener(view.findViewById(R.id.tv_cancel), this);

        lastLoginTypeView = (TextView) findViewById(R.id.tv_last_login_type);
        lastLoginTitleView = (TextView) findViewById(R.id.tv_last_login_type_title);
        updateLastLoginType();

        // A phone passed in the "phone" extra takes priority; otherwise the last phone that logged
        // in successfully is prefilled.
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        } else {
            phoneEdit.setText(BusinessManager.getInstance().getLastLoginPhone());
        }
    }

    /**
     * 显示上次登录方式
     */
    private void updateLastLoginType() {
        // When the stored type code is longer than one character, only its second character is
        // used, e.g. "12" gives "2" and shows QQ; a one-character value such as "4" is used as is.
        String str = BusinessManager.getInstance().getUserType();
        if (str.length() > 1) {
            str = str.substring(1, 2);
        }
        String lastLoginType = null;
        switch (str) {
            case "2":
                lastLoginType = getString(R.string.login_type_qq);
                break;
            case "4":
                lastLoginType = getString(R.string.login_type_wechat);
                break;
            case "3":
                lastLoginType = getString(R.string.login_type_weibo);
                break;
            case "1":
            case "5":
                lastLoginType = getString(R.string.login_type_phone);
                break;
        }

        // Any code outside 1 to 5 leaves lastLoginType null and hides both views.
        if (TextUtils.isEmpty(lastLoginType)){
            lastLoginTitleView.setVisibility(View.GONE);
            lastLoginTypeView.setVisibility(View.GONE);
        } else {
            lastLoginTypeView.setVisibility(View.VISIBLE);
            lastLoginTitleView.setVisibility(View.VISIBLE);
            lastLoginTypeView.setText(lastLoginType);
        }
    }

    protected void bindClickListeners() {
        // Only these three views are wired here; the sheet entries were wired in initViews.
        AppUtils.setOnClickListeners(new int[]{R.id.find_pwd, R.id.use_agreement, R.id.tv_other_login},
                this, this);
    }

    @Override
    public void onClick(View v) {
        // action names the analytics event; cases that return early or set no action skip tracking
        // at the end.
        String action = null;
        HashMap<String, String> params = new HashMap<String, String>();
        switch (v.getId()) {
            case R.id.find_pwd:// 忘记密码
                action = "login_ForgetPassword";
                Navigator.getInstance().startFindPassword(activity);
                break;
            case R.id.use_agreement:// 登录
                action = "login_login";
                // Invalid input returns before the event is tracked.
                if (!checkInput()) {
                    return;
                }
                // A second tap while a phone login is running is ignored.
                if (TaskUtils.isNotRunning(loginTask)) {
                    String phoneNumber = phoneEdit.getText().toString();
                    String password = passwordEdit.getText().toString();
                    loginTask = new LoginTask(activity, phoneNumber, password)
                            .execute();
                }
                break;
            case R.id.tv_other_login:
                otherLoginSheet.show();
                break;
            case R.id.layout_wechat:
                otherLoginSheet.dismiss();
                // WeChat and QQ require their apps to be installed; the Weibo case has no such
                // check.
                if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
                    ToastUtils2.show(this, R.string.intl_no_wechat);
                    return;
                }
                action = "login_weixin";
                // Set before authorization starts because ThirdLoginTask reads it only later, when
                // the profile data has arrived.
                loginType = 3;
                // The WeChat result comes back later as the broadcast handled in onReceive.
                weChatHelper.sendAuthRequest();
                break;
            case R.id.layout_weibo:
                otherLoginSheet.dismiss();
                action = "login_weibo";
                loginType = 2;
                weiboAuth.authorize(weiboAuthListener);
                break;
            case R.id.layout_qq:
                otherLoginSheet.dismiss();
                if (!AppUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
                    ToastUtils2.show(this,
                            R.string.no_qq);
                    return;
                }
                action = "login_qq";
                loginType = 1;
                qqLogin();
                break;
            case R.id.tv_cancel:
                otherLoginSheet.dismiss();
                break;
        }
        if (action != null) {
            trackEvent(action, params);
        }
    }

    /**
     * A blank phone or password shows one error toast and returns false.
     */
    private boolean checkInput() {
        if (!BlankChecker.isBlank(phoneEdit.getText().toString()) && !BlankChecker.isBlank(passwordEdit.getText().toString())) {
            return true;
        }
        ToastUtils2.show(this, R.string.login_input_error);
        return false;
    }

    private void qqLogin() {
        tencent.login(this, "all", new QqLoginListener());
    }

    /**
     * Two-stage QQ flow: the login callback yields the openid, then a user-info request yields the
     * profile fields before ThirdLoginTask starts; errors and cancels are ignored.
     */
    private class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            ToastUtils2.show(activity.getApplicationContext(),
                    R.string.intl_empower_succeed);
            try {
                // A response without openid aborts silently, after the success toast has already
                // shown.
                openId = ((JSONObject) response).getString("openid");
            } catch (JSONException e) {
                return;
            }

            final QQToken qqToken = tencent.getQQToken();
            UserInfo userInfo = new UserInfo(getApplicationContext(), qqToken);
            // Built from the token's app id, access token and openid; this is the URL passed to
            // the server with the login.
            thirdLoginUrl = "https://graph.qq.com/user/get_user_info?oauth_consumer_key=" + qqToken.getAppId()
                    + "&access_token=" + qqToken.getAccessToken()
                    + "&openid=" + qqToken.getOpenId()
                    + "&format=json";
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // Drops the profile if the screen is already closing, so no login task starts
                    // for a dead activity.
                    if (isFinishing()) {
                        return;
                    }

                    JSONObject json = (JSONObject) response;
                    try {
                        avatarUrl = json.getString("figureurl_qq_2");
                        nickname = json.getString("nickname");
                        // Gender is compared with the localized male string resource; any other
                        // value maps to "2".
                        gender = json.getString("gender").equals(
                                getString(R.string.intl_man)) ? "1" : "2";
                        // A missing profile key throws JSONException before this point, so no
                        // login starts.
                        if (TaskUtils.isNotRunning(loginTask)) {
                            new ThirdLoginTask(activity).execute();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError e) {

                }

                @Override
                public void onCancel() {
                }
            });
        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {
        }
    }

    private class LoginTask extends ProgressTask {

        String phoneNumber, password;

        /**
         * The dialog message is set and the dialog shown in onPreExecute below.
         */
        public LoginTask(Context context, String phoneNumber, String password) {
            super(context);
            this.setShowProgressDialog(false);
            this.phoneNumber = phoneNumber;
            this.password = password;
        }

        /**
         * Sends the phone and password entered at tap time; the returned User may be null, which
         * onLoginSuccess ignores.
         */
        protected User fetchLogin() throws Exception {
            return NetInterface.getInstance().login(activity, phoneNumber, password);
        }

        @Override
        protected Object getData() throws Exception {
            return fetchLogin();

        }

        @Override
        protected void onTaskFinishedBase(Object result) {
            this.onLoginFinished((User) result);
        }

        /**
         * The phone is saved even when result is null, since onLoginSuccess simply returns then;
         * finish() does not destroy views at once, so phoneEdit is still readable.
         */
        protected void onLoginFinished(User result) {
            onLoginSuccess(result);
            BusinessManager.getInstance().setLastLoginPhone(phoneEdit.getText().toString());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(
                    getResources().getString(R.string.intl_logining));
            progressDialog.show();
        }
    }

    private class ThirdLoginTask extends ProgressTask {

        public ThirdLoginTask(Context context) {
            super(context);
            this.setProgressDialog(R.string.intl_logining_too);
        }

        protected User fetchThirdLogin() throws Exception {
            // Sends the shared third-party fields; loginType is turned into a string by
            // concatenation, e.g. 3 becomes "3".
            return NetInterface.getInstance().thirdLogin(activity, openId,
                    loginType + "", nickname, avatarUrl, gender, "",
                    thirdLoginUrl);
        }

        @Override
        protected Object getData() throws Exception {
            return fetchThirdLogin();
        }

        @Override
        protected void onTaskFinishedBase(Object result) {
            this.onThirdLoginFinished((User) result);
        }

        protected void onThirdLoginFinished(User result) {
            onLoginSuccess(result);
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(User user) {
        // A null user means the login failed: nothing happens and the screen stays open.
        if (user != null) {
            startService(new Intent(this, FZUpdateRemarkService.class));
            // The saved type is what updateLastLoginType reads the next time this screen opens.
            BusinessManager.getInstance().saveUserType(user.type);
            startImService(user);
            EventBus.getDefault().post(new FZEventLogin(true));
            // After a forced logout the main screen is started afresh, and the account-change
            // broadcast and phone-binding steps are skipped.
            if (isForceLogout) {
                //如果是强制退出则重启到主页显示
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                if (isFinishOnLogin) {
                    MainActivity.accountChanged = true;
                    BroadcastUtils.sendBroadcast(activity, "com.prilavex.child.peiyin.intent.action.USER_ACCOUNT_CHANGE");
                    setResult(RESULT_OK);
                }

                // A type code without "1" sends the user to bind a phone; the flag passed is true
                // only when this screen was not opened to return a result.
                if (!user.type.contains("1")) {
                    startActivity(IntentRouter.create(FZIntentCreator.class).bindPhoneActivity(activity, !isFinishOnLogin));
                }
                EventTracker.onLogin();
                LoginManager.getInstance().afterLogin(this);
                ABTestManager.getInstance().load(this);
                finish();
            }
        }
    }

    private void startImService(User user) {
        IShowDubbingApplication.getInstance().startRongImMessageService(user);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Weibo SSO results are forwarded on every activity result, before the registration check.
        if (this.weiboAuth != null) {
            weiboAuth.authorizeCallBack(requestCode, resultCode, data);
        }

        // 22 is the request code onRightClick passes to registration, so a successful registration
        // closes this screen the same way a login does.
        if (resultCode == RESULT_OK && requestCode == 22) {
            if (isFinishOnLogin) {
                MainActivity.accountChanged = true;
                BroadcastUtils.sendBroadcast(activity, "com.prilavex.child.peiyin.intent.action.USER_ACCOUNT_CHANGE");
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Null context, intent or action are ignored.
        if (ctx == null || intent == null || intent.getAction() == null)
            return;

        if (intent.getAction().equals(
                "com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO")) {
            WeChatUserInfo userInfo = (WeChatUserInfo) intent
                    .getSerializableExtra("wechat_user_info");
            if (userInfo == null) {
                return;
            }

            // A phone login in progress causes the WeChat result to be dropped.
            if (!TaskUtils.isNotRunning(loginTask)) {
                return;
            }

            openId = userInfo.openid;
            nickname = userInfo.nickname;
            // The WeChat sex value is passed through unchanged, unlike the QQ and Weibo mappings.
            gender = userInfo.sex;
            avatarUrl = userInfo.headimgurl;
            // Taken from WXEntryActivity's static field and cleared at once, so a later login
            // cannot reuse the same URL.
            thirdLoginUrl = WXEntryActivity.authUrl;
            WXEntryActivity.authUrl = null;

            new ThirdLoginTask(activity).execute();
        } else if (intent.getAction().equals(
                "com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")) {
            // 暂时不知道怎么处理
        }
    }

    @Override
    public void onLeftClick() {
        trackEvent("login_back", null);
        finish();
    }

    /**
     * Opens registration with request code 22, whose result is handled in onActivityResult.
     */
    @Override
    public void onRightClick() {
        //打开注册页面
        Navigator.getInstance().startRegister(activity, 0, true, isFinishOnLogin, 22);

        trackEvent("login_reg", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.log("LoginActivity", "onKeyDown");
        // Only a first, non-repeated back press on a re-login screen exits the process; otherwise
        // the key falls through to default handling and onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (isRelogin) {
                Logger.log("LoginActivity", "AppExit");
                // The ads and analytics SDKs are told before System.exit ends the process.
                BaiduXAdSDKContext.exit();
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing or empty phone_number extra leaves the fields untouched; otherwise the phone
        // is replaced and focus moves to the password.
        String phoneNumber = intent.getStringExtra("phone_number");
        if (!(TextUtils.isEmpty(phoneNumber))) {
            phoneEdit.setText(phoneNumber);
            passwordEdit.requestFocus();
        }
    }

    private TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are checked here, whichever one changed.
            if (phoneEdit.getText().length() > 0
                    && passwordEdit.getText().length() > 0) {
                agreementButton.setEnabled(true);
            } else {
                agreementButton.setEnabled(false);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // After a forced logout, back restarts the main screen instead of only leaving this one.
        if (isForceLogout) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
