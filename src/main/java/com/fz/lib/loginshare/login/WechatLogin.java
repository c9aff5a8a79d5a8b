/*
 * Signs a user in through the WeChat Open SDK and turns the outcome into a LoginResult. init
 * creates the SDK handle and registers a receiver for "action_wechat" broadcasts. login stores the
 * callback and sends an authorization request to the installed WeChat app. A success broadcast
 * carries a code, which is exchanged for an access token; a second Retrofit request then fetches
 * the profile. init must run before login or detach, and the receiver and both network callbacks
 * report through the same callback field.
 */
package com.fz.lib.loginshare.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.fz.lib.loginshare.api.ApiInstance;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WechatLogin implements ILogin {

    public final static String TAG = "WechatLogin";
    public IWXAPI mIWXAPI;
    public Context mContext;
    public LoginConfig mLoginConfig;
    /**
     * Replaced on every login call, so each result goes to the most recently supplied callback.
     */
    public LoginCallback mLoginCallback;
    public BroadcastReceiver mBroadcastReceiver;
    public static final String KEY_WECHAT_CODE = "wechat_code";

    @Override
    public void init(@NonNull Context context, @NonNull LoginConfig loginConfig) {
        // The application context keeps the SDK handle and the registered receiver from holding on
        // to a caller such as an Activity.
        mContext = context.getApplicationContext();
        mLoginConfig = loginConfig;
        mIWXAPI = WXAPIFactory.createWXAPI(mContext, mLoginConfig.wechatAppKey, true);

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "code" extra defaults to 3, which reaches the default branch and is
                // reported as an error carrying the "msg" text.
                int result = intent.getIntExtra("code", 3);
                String resultStr = intent.getStringExtra("msg");
                // A broadcast that arrives before any login call is logged and dropped.
                if (mLoginCallback == null) {
                    FZLogger.error(TAG, "LoginCallback is null");
                    return;
                }
                switch (result) {

                    // Result 1 is the authorized case, where the broadcast also holds the
                    // authorization code under KEY_WECHAT_CODE.
                    case 1:
                        String code = intent.getStringExtra(KEY_WECHAT_CODE);
                        getWechatInfo(code);
                        break;
                    case 2:
                        mLoginCallback.onCancel();
                        break;
                    default:
                        mLoginCallback.onError(resultStr, "");
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_wechat");
        // From Android 13 the receiver is registered as not exported, so only this app can reach
        // it; older versions instead require senders to hold the package's WECHAT_RESULT
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mBroadcastReceiver, intentFilter, mContext.getPackageName() + ".permission.WECHAT_RESULT", null);
        }
    }

    @Override
    public void detach() {
        mIWXAPI.detach();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // detach should follow exactly one init.
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void login(@NonNull LoginCallback loginCallback) {
        mLoginCallback = loginCallback;
        if (mIWXAPI.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = String.valueOf(System.currentTimeMillis());
            mIWXAPI.sendReq(req);
        } else {
            // When the app is not installed, no request is sent and the error text comes from the
            // library's string resource.
            loginCallback.onError(mContext.getString(R.string.lib_loginshare_wechat_not_install), "");
        }
    }

    private void  getWechatInfo(String code) {

        // Both nested callbacks share this object and fill it in stages, so the token fields are
        // already set if the profile request fails.
        final LoginResult loginResult = new LoginResult();

        StringBuilder stringBuilder = new StringBuilder("https://api.weixin.qq.com/sns/oauth2/access_token?qupeiyin=1");
        stringBuilder.append("&appid=").append(mLoginConfig.wechatAppKey);
        stringBuilder.append("&secret=").append(mLoginConfig.wechatSecret);
        stringBuilder.append("&code=").append(code);
        stringBuilder.append("&grant_type=authorization_code");
        ApiInstance.getInstance().getApi().getWechatAuthInfo(stringBuilder.toString()).enqueue(new Callback<WechatAuthInfo>() {
            @Override
            public void onResponse(@NonNull Call<WechatAuthInfo> call, @NonNull Response<WechatAuthInfo> response) {
                WechatAuthInfo authInfo = response.body();
                // Retrofit gives a null body for non-2xx responses, so those also end in the error
                // branch.
                if (authInfo != null) {
                    loginResult.loginType = 2;
                    loginResult.token = authInfo.access_token;
                    loginResult.openId = authInfo.openid;
                    StringBuilder authUrl = new StringBuilder("https://api.weixin.qq.com/sns/userinfo?qupeiyin=1");
                    authUrl.append("&access_token=").append(authInfo.access_token);
                    authUrl.append("&openid=").append(authInfo.openid);
                    loginResult.authUrl = authUrl.toString();

                    ApiInstance.getInstance().getApi().getWechatUserInfo(authUrl.toString()).enqueue(new Callback<WechatUserInfo>() {
                        @Override
                        public void onResponse(@NonNull Call<WechatUserInfo> call, @NonNull Response<WechatUserInfo> response) {
                            WechatUserInfo userInfo = response.body();
                            // A null profile body still reports success, leaving nickName, avatar
                            // and gender unset.
                            if (userInfo != null) {
                                loginResult.nickName = userInfo.nickname;
                                loginResult.avatar = userInfo.headimgurl;
                                loginResult.gender = userInfo.sex;
                            }
                            mLoginCallback.onSuccess(loginResult);
                        }

                        @Override
                        public void onFailure(@NonNull Call<WechatUserInfo> call, @NonNull Throwable t) {
                            // A failed profile request is not a login error: the result still
                            // holds the token, openId and authUrl.
                            mLoginCallback.onSuccess(loginResult);
                        }
                    });
                } else {
                    mLoginCallback.onError("WechatAuthInfo is null", "");
                }
            }

            @Override
            public void onFailure(@NonNull Call<WechatAuthInfo> call, @NonNull Throwable t) {
                mLoginCallback.onError(t.getMessage(), "");
            }
        });

    }

    /**
     * Nothing is needed here, because the result arrives by broadcast rather than as an activity
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //do nothing
    }
}
