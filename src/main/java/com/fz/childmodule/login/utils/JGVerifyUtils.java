/*
 * Runs one-tap phone-number login through JVerificationInterface. init stores the Application and
 * starts the SDK. startLogin checks that the SDK is ready, applies the auth-page layout from
 * buildUIConfig and runs preLoginAndAuth, which chains preLogin and then loginAuth. A token from
 * loginAuth is exchanged with the server through ModuleLoginApi; on success the user is saved and
 * sent on, and other failures fall back to CodeLoginActivity. The application field is set only by
 * init, so init must be called before startLogin.
 */
package com.fz.childmodule.login.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.fz.childmodule.login.LoginProviderManager;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.code_login.CodeLoginActivity;
import com.fz.childmodule.login.complete_info.CompleteInfoActivity;
import com.fz.childmodule.login.net.ModuleLoginApi;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Singleton that keeps the Application passed to init for the SDK calls, the broadcast and the
 * toast used in the login flow.
 */
public class JGVerifyUtils {
    private static JGVerifyUtils instance;
    /**
     * Null until init runs; startLogin, preLoginAndAuth and onLoginSuccess all read it.
     */
    private Application application;

    private JGVerifyUtils() {
    }

    /**
     * Creates the instance on the first call and returns the same object on later calls.
     */
    public static JGVerifyUtils getInstance() {
        if (instance == null) {
            synchronized (JGVerifyUtils.class) {
                instance = new JGVerifyUtils();
            }
        }
        return instance;
    }

    public void init(Application application, boolean isDebug) {
        this.application = application;
        // Debug mode is set before init so that it applies to the SDK start-up as well.
        JVerificationInterface.setDebugMode(isDebug);
        JVerificationInterface.init(this.application);
        // 延迟一秒后记录初始化结果
        Observable.just("hello").delay(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                boolean isInitSuccess = JVerificationInterface.isInitSuccess();
                FZLogger.debug("JGVerifyUtils", "" + (isInitSuccess ? "" : ""));
            }
        });
    }

    /**
     * Returns false without showing any page when the SDK is not initialised or checkVerifyEnable
     * rejects the current network, so the caller can offer another login. A true result only means
     * the asynchronous flow has started, not that login succeeded. When skipMain is true, a user
     * whose grade is non-zero stays on the current screen instead of opening the main activity.
     */
    public boolean startLogin(final boolean skipMain) {
        if (!JVerificationInterface.isInitSuccess()) {
            FZLogger.debug("JGVerifyUtils", "");
            return false;
        } else if (!JVerificationInterface.checkVerifyEnable(this.application)) {
            FZLogger.debug("JGVerifyUtils", "当前网络环境不支持认证");
            return false;
        }

        // The custom layout is registered before the flow starts so that the auth page opened by
        // loginAuth uses it.
        JVerifyUIConfig config = buildUIConfig();
        JVerificationInterface.setCustomUIWithConfig(config);
        // subscribeOn applies to the whole chain wherever it sits, so the SDK calls start on the
        // io scheduler. Results arrive on the main thread because the handlers start activities
        // and show toasts.
        preLoginAndAuth().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String jguid) throws Exception {
                // The empty string comes only from the 6002 branch of loginAuth, so a cancel
                // closes the page without falling back to code login.
                if ("".equals(jguid)) { // 请求结束
                    JVerificationInterface.dismissLoginAuthActivity();
                } else {
                    // A non-empty value is the token from loginAuth, and the server turns it into
                    // a User.
                    ModuleLoginApi loginApi = new ModuleLoginApi();
                    FZNetBaseSubscription.subscribe(loginApi.loginByVerifyToken(application, jguid), new FZNetBaseSubscriber<FZResponse<User>>() {
                        @Override
                        public void onSuccess(FZResponse<User> bean) {
                            super.onSuccess(bean);
                            onLoginSuccess(bean.data, skipMain);
                            JVerificationInterface.dismissLoginAuthActivity();
                        }

                        @Override
                        public void onFail(String msg) {
                            FZLogger.debug("JGVerifyUtils", "onFail:" + msg);
                            gotoCodeLogin();
                            JVerificationInterface.dismissLoginAuthActivity();
                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            // Receives the Throwable built from JGErrorParse when preLogin or loginAuth returns a
            // code that is not treated as success, and takes the same code-login fallback.
            @Override
            public void accept(Throwable throwable) throws Exception {
                FZLogger.debug("JGVerifyUtils", throwable.getMessage());
                gotoCodeLogin();
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        return true;
    }

    /**
     * Saves the user, broadcasts the login-success action and records login type 5. A grade of 0
     * always opens CompleteInfoActivity with the nickname, even when skipMain is true. Example:
     * grade 0 with skipMain true still goes to info completion, while grade 3 with skipMain true
     * opens nothing.
     */
    private void onLoginSuccess(User user, boolean skipMain) {
        ModuleLoginManager.getInstance().saveUser(user);
        application.sendBroadcast(new Intent("com.prilavex.child.peiyin.intent.action.ACTION_LOGIN_SUCCESS"));
        FZToast.showShortToast(application, "");
        LoginPreHelper.getInstance(application).setLoginType(5);
        Activity activity = LoginProviderManager.getInstance().mPlatformProvider.getCurActivity();
        if (user.grade == 0) {
            CompleteInfoActivity.createJump(activity, user.nickname).start();
        } else {
            if (!skipMain) {
                activity.startActivity(LoginProviderManager.getInstance().mGlobalProvider.getMainActivityIntent().putExtra("key_jump_from", ""));
            }
        }
    }

    /**
     * If no current activity is reported, nothing is opened.
     */
    private void gotoCodeLogin() {
        Activity activity = LoginProviderManager.getInstance().mPlatformProvider.getCurActivity();
        if (activity != null) {
            activity.startActivity(CodeLoginActivity.createIntent(activity, true, true));
        }
    }

    /**
     * Two chained stages. preLogin forwards its message only for code 7000, and flatMap then opens
     * loginAuth, which emits the content for 6000, an empty string for 6002, and an error for any
     * other code. A preLogin error skips loginAuth and goes straight to the subscriber's error
     * handler.
     */
    private Observable<String> preLoginAndAuth() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Passes 5000 as the timeout argument of preLogin.
                JVerificationInterface.preLogin(application, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String message) {
                        if (code == 7000) {
                            FZLogger.debug("JGVerifyUtils", "" + message);
                            emitter.onNext(message);
                        } else {
                            emitter.onError(new Throwable("" + JGErrorParse.getErrorMessage(code)));
                        }
                    }
                });
            }
        }).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                return Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                        JVerificationInterface.loginAuth(application, false, new VerifyListener() {
                            @Override
                            public void onResult(int code, String content, String operator) {
                                if (code == 6000) {
                                    emitter.onNext(content);
                                } else if (code == 6002) {//用户取消登录
                                    emitter.onNext("");
                                } else {
                                    emitter.onError(new Throwable("" + JGErrorParse.getErrorMessage(code)));
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Adds a "login another way" text view to the auth page, centred horizontally with a top
     * margin of 310 dp (converted to pixels by FZUtils.dpToPx). The builder chain sets the logo,
     * number, slogan, privacy and checkbox positions and resources.
     */
    private JVerifyUIConfig buildUIConfig() {
        TextView tvLoginOther = new TextView(application);
        tvLoginOther.setText("其他方式登录");
        tvLoginOther.setTextColor(ContextCompat.getColor(application, R.color.c3));
        tvLoginOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Every padding value, like the margin below, goes through dpToPx, so the spacing scales
        // with screen density.
        tvLoginOther.setCompoundDrawablePadding(FZUtils.dpToPx(application, 5));
        tvLoginOther.setPadding(FZUtils.dpToPx(application, 5), FZUtils.dpToPx(application, 5), FZUtils.dpToPx(application, 5), FZUtils.dpToPx(application, 5));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, FZUtils.dpToPx(application, 310), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvLoginOther.setLayoutParams(layoutParams);

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder
                // 导航栏
                .setAuthBGImgPath("module_login_bg_jg_verify")
                .setNavColor(0xFFFFFFFF)
                .setNavText("")
                .setNavReturnImgPath("nav_icon_back_black")
                .setNavTextColor(0xFF333333)
                // logo
                .setLogoImgPath("ic_launcher")
                .setLogoWidth(72)
                .setLogoHeight(72)
                .setLogoOffsetY(50)
                .setLogoHidden(false)
                // 手机号文本
                .setNumberColor(0xFF333333)
                // 登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("")
                // 条款
                .setAppPrivacyOne("示例应用使用协议和版本声明", "https://wap.app.example/static/agreement/Agreement.html")
                .setAppPrivacyColor(Color.parseColor(""), Color.parseColor(""))
                .setPrivacyOffsetY(80)
                // slogan
                .setSloganTextColor(Color.parseColor(""))
                .setSloganOffsetY(195)
                // 选择框
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                // 其他信息
                .setNumFieldOffsetY(170)
                .setSloganTextColor(0xFF999999)
                .setPrivacyState(true)
                .addCustomView(tvLoginOther, true, new JVerifyUIClickCallback() {
                    // Opens code login from the current platform activity and then closes the auth
                    // page, so the user lands on the code-login screen.
                    @Override
                    public void onClicked(Context context, View view) {
                        LoginProviderManager.getInstance().mPlatformProvider.getCurActivity().startActivity(CodeLoginActivity.createIntent(context, true, true));
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                })
                .setPrivacyOffsetY(30);

        return builder.build();
    }
}
