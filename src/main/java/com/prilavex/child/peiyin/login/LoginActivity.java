/*
 * Drives sign-in by phone and password or through QQ, Weibo or WeChat authorization, then hands
 * the signed-in user on. Phone logins run as a LoginTask. Each third-party path first fills the
 * shared openId, nickName, sex and avatar fields, and a ThirdLoginTask then sends them to the
 * server with thirdLogType (1, 2 or 3). The thirdLoginComplete flag turns away a second
 * third-party attempt until the current one reports back. After success both tasks save the mobile
 * number and start the message service. They then notify the static listener, or broadcast a login
 * and return RESULT_OK, or open MainActivity, and finish.
 */
package com.prilavex.child.peiyin.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.security.Md5EncodeUtil;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Dub.WaitDialog;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.WeChatUserInfo;
import com.prilavex.child.peiyin.model.WeiboUserInfo;
import com.prilavex.child.peiyin.services.message.MessageService;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.thirdparty.WeChatThirdAuthHelper;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity2 implements BroadCastReceiverUtil.OnReceiveBroadcast,
        ActionBarViewHelper.OnActionBarButtonClick {

    private ActionBarViewHelper actionBarViewHelper;
    /**
     * Intent extra read into isFinishedAfterLogin; when true and no listener is set, a successful
     * login broadcasts and returns RESULT_OK instead of opening MainActivity.
     */
    public static final String EXTRA_IS_FINISH = "is_finish";
    private boolean isFinishedAfterLogin;
    private static final String TAG = "LoginActivity";
    private EditText etMobile;
    private EditText etPassword;
    /**
     * Set from the "relogin" extra; when true the back key exits the app and the back view is
     * hidden.
     */
    private boolean isRelogin;
    private boolean isFromMain;
    private Tencent mTencent;
    private SsoHandler mSsoHandler;
    public AuthInfo authInfo;
    private BroadcastReceiver broadcastReceiver;
    protected WaitDialog progressDialog;
    /**
     * Provider code sent with a third-party login: 1 for QQ, 2 for Weibo, 3 for WeChat, set in
     * onClick before authorization starts.
     */
    private int thirdLogType;
    /**
     * These profile fields are written by whichever provider callback ran last and read by
     * ThirdLoginTask.getData, so they must be filled before that task starts.
     */
    private String openId;
    private String nickName;
    private String sex;
    private String avatar;
    private WeChatThirdAuthHelper weChatThirdAuthHelper;
    /**
     * Holds the last phone-login task; new logins start only when TaskUtils.checkIfFinished
     * accepts it. ThirdLoginTask instances are not stored here.
     */
    private AsyncTask<?, ?, ?> task;
    /**
     * Callbacks from Weibo SSO authorization; the error, cancel and complete paths each set
     * thirdLoginComplete back to true so the provider buttons work again.
     */
    private WeiboAuthListener weiboAuthListener = new WeiboAuthListener() {
        @Override
        public void onWeiboException(WeiboException arg0) {
            ToastUtils.show(context, R.string.intl_empower_failed);
            thirdLoginComplete = true;
        }

        @Override
        public void onComplete(Bundle values) {
            thirdLoginComplete = true;
            if (values == null) {
                ToastUtils.show(context, R.string.intl_empower_failed);
                return;
            } else {
                ToastUtils.show(context, R.string.intl_empower_succeed);
            }
            // The Weibo uid becomes openId here and is replaced by an MD5 hash of a fixed prefix
            // plus the uid once profile data arrives.
            openId = values.getString("uid");
            final String authToken = values.getString("access_token");
            // The profile request runs on a background thread; toasts and the task start are
            // posted back through etMobile so they run on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WeiboUserInfo userInfo = null;
                    try {
                        userInfo = netInterface.getWeiboUserInfo(openId, authToken);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (userInfo == null) {
                        etMobile.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(context, R.string.intl_getmessage_failed);
                            }
                        });
                    } else {
                        // Of the three providers, only the Weibo id is hashed here before sending;
                        // QQ and WeChat openIds are stored as received.
                        openId = Md5EncodeUtil.getMD5Str("funpeiyin" + openId);
                        nickName = userInfo.screen_name;
                        avatar = userInfo.profile_image_url;
                        // Maps gender to the server code: "m" in either case gives "1", any other
                        // value gives "2".
                        sex = userInfo.gender.equalsIgnoreCase("m") ? "1" : "2";
                        etMobile.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked on the main thread so a third-party login does not start
                                // while the stored phone-login task is unfinished.
                                if (TaskUtils.checkIfFinished(task)) {
                                    new ThirdLoginTask(context).execute();
                                }
                            }
                        });
                    }
                }
            }).start();
        }

        @Override
        public void onCancel() {
            ToastUtils.show(context, R.string.intl_empower_cancel);
            thirdLoginComplete = true;
        }
    };
    /**
     * True when no third-party authorization is pending; onClick clears it before launching one
     * and the provider callbacks set it back.
     */
    private boolean thirdLoginComplete = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean initParams() {
        getIntentData();
        mTencent = Tencent.createInstance("1104670989", getApplicationContext());
        authInfo = new AuthInfo(getApplicationContext(), "3797555578",
                "https://api.weibo.com/oauth2/default.html", "all");
        mSsoHandler = new SsoHandler(context, authInfo);
        isFromMain = getIntent().getBooleanExtra("is_from_main", false);
        weChatThirdAuthHelper = new WeChatThirdAuthHelper(context);
        // The WeChat result comes back as this broadcast and is handled in onReceive; onDestroy
        // unregisters the receiver.
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(context, new String[]{
                "com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO"
        }, this);
        return true;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        isFinishedAfterLogin = getIntent().getBooleanExtra(EXTRA_IS_FINISH, false);
        if (intent != null) {
            // Missing extras default to false, so a plain launch behaves as a normal login.
            isRelogin = intent.getBooleanExtra("relogin", false);
        }
        CLog.d(TAG, "getIntentData isRelogin:" + isRelogin);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        CLog.d(TAG, "onKeyDown");
        // Only a first, non-repeated back press is checked; during a relogin it exits the app, and
        // the key is still passed to the superclass afterward.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getRepeatCount() == 0)) {
            if (isRelogin) {
                CLog.d(TAG, "AppExit");
                exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.login);
    }

    @Override
    protected void initView() {
        actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), LoginActivity.this,
                getString(R.string.login_text), R.drawable.back, 0, null, null);
        actionBarViewHelper.show();

        etMobile = (EditText) findViewById(R.id.phone_num);
        etPassword = (EditText) findViewById(R.id.password);
        // When opened from the main screen or for a relogin, the back view is hidden.
        if (isFromMain || isRelogin) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }
        // Shown by LoginTask in onPreExecute and dismissed when its result arrives.
        progressDialog = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void setView() {
        // 用户输入的手机号
        String mobile = CacheUtils.getStringFromSharePrefs(context, "file_setting", "key_mobile_num", "");
        // Prefills the number saved by the last successful login, or an empty string when none was
        // stored.
        etMobile.setText(mobile);

        // Registers this activity as click handler for these views; each id is dispatched in
        // onClick.
        AppUtils.setViewsOnclickListener(new int[]{
                R.id.find_pwd, R.id.back, R.id.login, R.id.registe, R.id.weibo_login, R.id.qq_login,
                R.id.wechat_login
        }, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A phone login starts only when checkInput passes and no earlier LoginTask is still
            // running.
            case R.id.login:
                if (checkInput()) {
                    if (TaskUtils.checkIfFinished(task)) {
                        task = (new LoginTask(context, etMobile.getText().toString(), etPassword.getText()
                                .toString())).execute();
                    }
                }
                break;
            case R.id.registe:
                startActivity(new Intent(context, SignActivity.class));
                break;
            // Each third-party button stores its provider code and clears thirdLoginComplete
            // before launching; while another authorization is pending a toast is shown instead.
            case R.id.qq_login:
                if (thirdLoginComplete) {
                    thirdLogType = 1;
                    thirdLoginComplete = false;
                    loginQQ();
                } else
                    ToastUtils.show(context, R.string.intl_jump_thirdparty);
                break;
            case R.id.weibo_login:
                if (thirdLoginComplete) {
                    thirdLogType = 2;
                    thirdLoginComplete = false;
                    mSsoHandler.authorize(weiboAuthListener);
                } else
                    ToastUtils.show(context, R.string.intl_jump_thirdparty);
                break;
            case R.id.wechat_login:
                if (thirdLoginComplete) {
                    thirdLogType = 3;
                    thirdLoginComplete = false;
                    weChatThirdAuthHelper.sendWeChatAuthRequest();
                } else
                    ToastUtils.show(context, R.string.intl_jump_thirdparty);
                break;
            case R.id.find_pwd:
                startActivity(new Intent(context, ResetPwdActivity.class));
                break;
            // Same as R.id.login but passes true, so LoginTask calls quPeiyinLogin instead of
            // login.
            case R.id.qupeiyin_login:
                if (checkInput()) {
                    if (TaskUtils.checkIfFinished(task)) {
                        task = (new LoginTask(context, etMobile.getText().toString(), etPassword.getText()
                                .toString(), true)).execute();
                    }
                }
                break;

            default:
                break;
        }
    }

    private void loginQQ() {
        mTencent.login(this, "all", new BaseUiListener());
    }

    /**
     * 检查输入信息是否合法
     */
    private boolean checkInput() {
        // Empty or whitespace-only text in either field fails and shows a toast.
        if (!StringUtils.isAllWhiteSpace(etMobile.getText().toString())
                && !StringUtils.isAllWhiteSpace(etPassword.getText().toString()))
            return true;
        ToastUtils.show(this, R.string.login_input_error);
        return false;
    }

    /**
     * Runs a phone login through ProgressTask: getData makes the network call and onLoadFinished
     * handles the result. ProgressTask's own dialog is turned off, so the activity's WaitDialog is
     * shown instead.
     */
    private class LoginTask extends ProgressTask<User> {

        private String mobile;
        private String password;
        private boolean isQuPeiyin;

        public LoginTask(Context context, String email, String password) {
            super(context);
            this.mobile = email;
            this.password = password;
            setShowProgressDialog(false);
        }

        public LoginTask(Context context, String email, String password, boolean isQupeiyin) {
            super(context);
            this.mobile = email;
            this.password = password;
            this.isQuPeiyin = isQupeiyin;
            setShowProgressDialog(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.intl_logining));
            progressDialog.show();
        }

        @Override
        protected User getData() throws Exception {
            // isQuPeiyin chooses between two server endpoints that take the same mobile and
            // password.
            if (!isQuPeiyin)
                return getNetInterface().login(context, mobile, password);
            return getNetInterface().quPeiyinLogin(context, mobile, password);

        }

        @Override
        protected void onLoadFinished(User result) {
            if (result != null) {
                // Saves the server's mobile number so setView prefills it next time.
                CacheUtils.saveStringToSharePrefs(context, "file_setting", "key_mobile_num", result.mobile);
                startMessageService(result.uid);
                // One follow-up runs: a registered listener takes priority and is cleared so it
                // fires once; otherwise isFinishedAfterLogin chooses between a broadcast with
                // RESULT_OK and opening MainActivity.
                if (listener != null) {
                    listener.onLoginSuccess(LoginActivity.this);
                    listener = null;
                } else if (isFinishedAfterLogin) {
                    BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_LOGIN");
                    setResult(RESULT_OK);
                } else {
                    startActivity(new Intent(context, MainActivity.class).setFlags(68157440));
                }
                progressDialog.dismiss();
                finish();
            } else {
                // On a null result only the dialog closes; the activity stays open for another
                // attempt.
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Handles the QQ login result: reads the openid, requests the QQ profile, and starts
     * ThirdLoginTask from the profile callback.
     */
    private class BaseUiListener implements IUiListener {

        public void onComplete(Object response) {

            ToastUtils.show(context, R.string.intl_empower_succeed);
            try {
                // A missing openid ends the attempt and frees the third-party buttons.
                openId = ((JSONObject) response).getString("openid");
            } catch (JSONException e) {
                thirdLoginComplete = true;
                return;
            }
            QQToken qqToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(getApplicationContext(), qqToken);
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    JSONObject json = (JSONObject) response;
                    try {
                        avatar = json.getString("figureurl_qq_2");
                        nickName = json.getString("nickname");
                        // Gender is compared with the localized intl_man string: a match gives
                        // "1", anything else "2".
                        sex = json.getString("gender").equals(getString(R.string.intl_man)) ? "1" : "2";
                        if (TaskUtils.checkIfFinished(task)) {
                            new ThirdLoginTask(context).execute();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    thirdLoginComplete = true;
                }

                @Override
                public void onError(UiError arg0) {
                    thirdLoginComplete = true;
                }
            });
            // Set right after the profile request is sent, without waiting for its callback.
            thirdLoginComplete = true;
        }

        public void onCancel() {
            thirdLoginComplete = true;
        }

        @Override
        public void onError(UiError e) {
            thirdLoginComplete = true;
        }

    }

    /**
     * Callback stored through setListener; on a successful login it runs in place of the default
     * navigation and is then cleared.
     */
    public static interface OnLoginSuccessListener {
        public void onLoginSuccess(Context context);
    }

    /**
     * Sends the shared provider fields with thirdLogType as a string, e.g. "2" for Weibo, to the
     * third-party login endpoint, using ProgressTask's dialog with the intl_logining_too text.
     */
    private class ThirdLoginTask extends ProgressTask<User> {

        protected ThirdLoginTask(Context context) {
            super(context);
            setProgressDialog(R.string.intl_logining_too);
        }

        @Override
        protected User getData() throws Exception {
            return netInterface.thirdLogin(context, openId, thirdLogType + "", nickName, avatar, sex, "");
        }

        @Override
        protected void onLoadFinished(User result) {
            if (result == null) {
                ToastUtils.show(context, R.string.intl_longining_failed);
            } else {
                // A null mobile leaves the previously saved number unchanged.
                if (result.mobile != null) {
                    CacheUtils
                            .saveStringToSharePrefs(context, "file_setting", "key_mobile_num", result.mobile);
                }
                startMessageService(result.uid);
                if (listener != null) {
                    listener.onLoginSuccess(LoginActivity.this);
                    listener = null;
                } else if (isFinishedAfterLogin) {
                    BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_LOGIN");
                    setResult(RESULT_OK);
                } else {
                    startActivity(new Intent(context, MainActivity.class).setFlags(68157440));
                }
                finish();
            }
        }

    }

    /**
     * 启动接收消息的service
     */
    private void startMessageService(int uid) {
        CLog.d(TAG, "startMessageService1");
        // Passes the uid as text, so uid 42 is sent as "42".
        startService(MessageService.createIntent(this, String.valueOf(uid)));
        CLog.d(TAG, "startMessageService2");
    }

    /**
     * Static, so it is shared by all instances and outlives this activity; it is cleared after its
     * first use.
     */
    private static OnLoginSuccessListener listener;

    public static void setListener(OnLoginSuccessListener loginSuccessListener) {
        listener = loginSuccessListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Weibo SSO handler, which then reports to
        // weiboAuthListener.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without a context, intent or action are ignored.
        if (context == null || intent == null)
            return;
        String action = intent.getAction();
        if (action == null)
            return;
        if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO")) {
            WeChatUserInfo result = (WeChatUserInfo) intent
                    .getSerializableExtra("wechat_user_info");
            // A null extra is ignored; the fields are overwritten and ThirdLoginTask started only
            // when the stored phone-login task has finished.
            if (result != null) {
                if (TaskUtils.checkIfFinished(task)) {
                    openId = result.openid;
                    nickName = result.nickname;
                    sex = result.sex;
                    avatar = result.headimgurl;
                    new ThirdLoginTask(context).execute();
                }
            }
        } else if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")) {
            // A WeChat cancel broadcast frees the third-party buttons.
            thirdLoginComplete = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in initParams before the superclass tears down.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(context, broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onLeftButtonClick() {
        // The action bar's left button closes this screen.
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }
}
