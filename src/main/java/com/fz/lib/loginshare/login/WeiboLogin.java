/*
 * Implements Weibo sign-in on top of the Weibo SDK's SSO flow. init installs the SDK with the app
 * key and redirect URL from LoginConfig and builds an SsoHandler bound to the calling Activity.
 * login starts authorization, and onActivityResult must pass the Activity's result on to that
 * handler before the listener fires. On a valid token the code stores the token, fetches the
 * user's profile over Retrofit and fills a LoginResult with nickname, avatar and gender before
 * reporting success. init must run before login, because login uses mSsoHandler without a null
 * check.
 */
package com.fz.lib.loginshare.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.api.ApiInstance;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiboLogin implements ILogin {
    /**
     * Each method first offers its call to PatchProxy with this static redirect; when a loaded
     * patch supports the method, the patch runs and the body below returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "WeiboLogin";

    /**
     * Created in init and bound to mActivity; login and onActivityResult must use this same
     * handler so the authorization result reaches the listener.
     */
    public SsoHandler mSsoHandler;
    public Oauth2AccessToken mAccessToken;
    /**
     * Application context used for SDK install and token storage, while the Activity itself is
     * kept for the SSO handler.
     */
    public Context mContext;
    public Activity mActivity;

    @Override
    public void init(@NonNull Context context, @NonNull LoginConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, 29588, new Class[]{Context.class, LoginConfig.class}, Void.TYPE).isSupported)
            return;
        // Only an Activity is accepted, because the SSO handler is built from it; any other
        // Context throws before anything is stored.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            throw new IllegalArgumentException("WechatLogin init need Activity");
        }

        mContext = context.getApplicationContext();
        // The last argument is the scope string sent with every authorization this handler starts.
        WbSdk.install(mContext, new AuthInfo(mContext, config.weiboAppKey, config.weiboRedirectUrl, "all"));
        mSsoHandler = new SsoHandler(mActivity);
    }

    @Override
    public void login(@NonNull final LoginCallback loginCallback) {
        if (PatchProxy.proxy(new Object[]{loginCallback}, this, changeQuickRedirect, false, 29589, new Class[]{LoginCallback.class}, Void.TYPE).isSupported)
            return;
        // The listener is called only after onActivityResult forwards the Activity result to this
        // same handler.
        mSsoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 29591, new Class[]{Oauth2AccessToken.class}, Void.TYPE).isSupported)
                    return;
                mAccessToken = token;
                // An invalid session is reported as an error with an empty code, and no profile
                // request is made.
                if (mAccessToken.isSessionValid()) {
                    // 保存 Token
                    AccessTokenKeeper.writeAccessToken(mContext, mAccessToken);

                    String openId = mAccessToken.getUid();
                    String accessToken = mAccessToken.getToken();
                    // authUrl and the request url differ only in parameter order; for example, uid
                    // 123 and token abc give ...?uid=123&access_token=abc here and
                    // ...?access_token=abc&uid=123 below.
                    String authUrl = CommonHelper.concatFour("https://api.weibo.com/2/users/show.json?uid=", openId, "&access_token=", accessToken);

                    final LoginResult loginResult = new LoginResult();
                    loginResult.authUrl = authUrl;
                    loginResult.openId = openId;
                    loginResult.token = accessToken;

                    String url = CommonHelper.concatFour("https://api.weibo.com/2/users/show.json?access_token=", accessToken, "&uid=", openId);
                    ApiInstance.getInstance().getApi()
                            .getWeiboUserInfo(url)
                            .enqueue(new Callback<WeiboUserInfo>() {
                                @Override
                                public void onResponse(@NonNull Call<WeiboUserInfo> call, @NonNull Response<WeiboUserInfo> response) {
                                    if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 29594, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported)
                                        return;
                                    WeiboUserInfo weiboUserInfo = response.body();
                                    if (weiboUserInfo != null) {
                                        // loginType and the profile fields are set only when a
                                        // body is present; otherwise they stay unset here.
                                        loginResult.loginType = 3;
                                        loginResult.nickName = weiboUserInfo.screen_name;
                                        loginResult.avatar = weiboUserInfo.profile_image_url;
                                        String gender = weiboUserInfo.gender;
                                        if (gender != null) {
                                            // The letter "m" in either case maps to 1 and any
                                            // other value to 2; a missing gender is also mapped to
                                            // 1.
                                            loginResult.gender = "m".equalsIgnoreCase(gender) ? 1 : 2;
                                        } else {
                                            loginResult.gender = 1;
                                        }
                                    } else {
                                        FZLogger.error(TAG, "WeiboInfo is null");
                                    }
                                    // Success is reported even when the body is null, so the
                                    // caller always gets at least openId, token and authUrl.
                                    loginCallback.onSuccess(loginResult);
                                }

                                @Override
                                public void onFailure(@NonNull Call<WeiboUserInfo> call, @NonNull Throwable t) {
                                    if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 29595, new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported)
                                        return;
                                    // A failed profile request still ends in onSuccess, carrying
                                    // only the token fields set before the request.
                                    loginCallback.onSuccess(loginResult);
                                }
                            });
                } else {
                    loginCallback.onError("token invalid", "");
                }
            }

            @Override
            public void cancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29592, new Class[0], Void.TYPE).isSupported)
                    return;
                loginCallback.onCancel();
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 29593, new Class[]{WbConnectErrorMessage.class}, Void.TYPE).isSupported)
                    return;
                loginCallback.onError(errorMessage.getErrorMessage(), errorMessage.getErrorCode());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 29590, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported)
            return;
        // The handler is null until init has run, and results arriving before that are ignored.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void detach() {
    }

    @Keep
    public static class WeiboUserInfo {
        public String id;
        public String name;
        public String profile_image_url;
        public String screen_name;
        public String gender;
    }
}
