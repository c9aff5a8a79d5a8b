/*
 * Performs QQ sign-in through the Tencent SDK in two stages. First the SDK login returns a token
 * and openid; then a profile request fills in nickname, avatar and gender before the result
 * reaches the caller's LoginCallback. init must run first with an Activity, because login uses
 * both the SDK instance and that Activity. The listener built in login is kept in a field so
 * onActivityResult can hand the SDK's returned Intent back to it, and detach releases the SDK's
 * resources.
 */
package com.fz.lib.loginshare.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLogin implements ILogin {
    public static final String TAG = "QQLogin";
    public Tencent mTencent;
    public Context mContext;
    public Activity mActivity;
    public IUiListener mIUiListener;

    @Override
    public void init(@NonNull Context context, @NonNull LoginConfig loginConfig) {
        // The Activity starts the SDK login and supplies string resources, while the application
        // context is used for the SDK instance.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("QQLogin init need Activity");
        }
        mActivity = (Activity) context;
        mContext = context.getApplicationContext();
        mTencent = Tencent.createInstance(loginConfig.qqAppKey, mContext);
    }

    @Override
    public void detach() {
        mTencent.releaseResource();
    }

    @Override
    public void login(@NonNull final LoginCallback loginCallback) {
        // When QQ is not installed, reports an error with an empty code and returns without
        // starting a login.
        if (!mTencent.isQQInstalled(mContext)) {
            loginCallback.onError(mActivity.getString(R.string.lib_loginshare_qq_not_install), "");
            return;
        }
        mIUiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                String expiresIn;
                String token;
                String openId;
                // A missing key throws JSONException, which ends the flow with onError and no
                // profile request.
                try {
                    expiresIn = ((JSONObject) o).getString("expires_in");
                    token = ((JSONObject) o).getString("access_token");
                    openId = ((JSONObject) o).getString("openid");
                    // The token and openid are stored on the SDK instance so that getQQToken below
                    // carries them into the profile request.
                    mTencent.setAccessToken(token, expiresIn);
                    mTencent.setOpenId(openId);
                } catch (JSONException e) {
                    FZLogger.error(TAG, e.getMessage());
                    loginCallback.onError("token json parse fail", "");
                    return;
                }

                QQToken qqToken = mTencent.getQQToken();
                // Builds a profile query URL from the app id, token and openid and hands it to the
                // caller in authUrl; the URL is not requested here.
                StringBuilder builder = new StringBuilder("https://graph.qq.com/user/get_user_info?oauth_consumer_key=");
                builder.append(qqToken.getAppId());
                builder.append("&access_token=").append(token);
                builder.append("&openid=").append(openId);
                builder.append("&format=json");
                final LoginResult loginResult = new LoginResult();
                loginResult.loginType = 1;
                loginResult.token = token;
                loginResult.openId = openId;
                loginResult.authUrl = builder.toString();


                UserInfo userInfo = new UserInfo(mContext, qqToken);
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        JSONObject jsonObject = (JSONObject) o;
                        try {
                            loginResult.avatar = jsonObject.getString("figureurl_qq_2");
                            loginResult.nickName = jsonObject.getString("nickname");
                            // Any other gender value gives 2. If gender is missing, get throws,
                            // avatar and nickname stay set, and gender stays 0.
                            loginResult.gender = "男".equals(jsonObject.get("gender")) ? 1 : 2;
                            loginCallback.onSuccess(loginResult);
                        } catch (JSONException e) {
                            FZLogger.error(TAG, e.getMessage());
                            loginCallback.onSuccess(loginResult);
                        }
                    }

                    // A failed or cancelled profile request still reports success with the
                    // token-only result, leaving nickname, avatar and gender unset.
                    @Override
                    public void onError(UiError uiError) {
                        loginCallback.onSuccess(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        loginCallback.onSuccess(loginResult);
                    }
                });
            }

            @Override
            public void onError(UiError uiError) {
                // The SDK's numeric error code is passed on as a string.
                loginCallback.onError(uiError.errorMessage, String.valueOf(uiError.errorCode));
            }

            @Override
            public void onCancel() {
                loginCallback.onCancel();
            }
        };

        mTencent.login(mActivity, "all", mIUiListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are passed to the SDK; any other result is ignored here.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }
}
