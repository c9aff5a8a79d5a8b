/*
 * Runs a chained sign-in through the BfcAccountAuth client and reports the user's identity to a
 * caller. Call init first, then bind with a callback. Once the service connects, an authorization
 * request is sent. Each response reaches the shared authCallback, which starts the next request:
 * the code from authorization gets a token, the token gets the openId, and the token again gets
 * the user info. The token and openId result are kept in fields between steps. The final step
 * hands openId, unionId, nickname and avatar to the callback, and a failed step calls onFailure
 * instead.
 */
package com.fz.childmodule.login.bbk;

import android.content.Context;
import android.text.TextUtils;

import com.eebbk.bfc.account.auth.client.BfcAccountAuth;
import com.eebbk.bfc.account.auth.client.request.AuthorizeRequest;
import com.eebbk.bfc.account.auth.client.request.OpenIdRequest;
import com.eebbk.bfc.account.auth.client.request.TokenRequest;
import com.eebbk.bfc.account.auth.client.request.UserInfoRequest;
import com.eebbk.bfc.account.auth.client.response.AuthorizeResponse;
import com.eebbk.bfc.account.auth.client.response.OpenIdResponse;
import com.eebbk.bfc.account.auth.client.response.RefreshTokenResponse;
import com.eebbk.bfc.account.auth.client.response.Response;
import com.eebbk.bfc.account.auth.client.response.TokenResponse;
import com.eebbk.bfc.account.auth.client.response.UserInfoResponse;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BBKAuth {
    /**
     * These credentials go into every request builder below; the key and key argument are picked
     * once, at class load, from ChildConstants.IS_RELEASE.
     */
    private static final String clientId = "YOUR_CLIENT_ID";
    private static final String clientKey = ChildConstants.IS_RELEASE ? "RELEASE_CLIENT_KEY" : "DEBUG_CLIENT_KEY";
    private static final String clientKeyArgument = ChildConstants.IS_RELEASE ? "RELEASE_CLIENT_KEY_ARGUMENT" : "DEBUG_CLIENT_KEY_ARGUMENT";

    /**
     * One shared instance, so the client, the token and the callback set by bind persist across
     * calls made through getInstance.
     */
    private static BBKAuth instance;

    private BfcAccountAuth accountAuth;
    private Context context;

    /**
     * Set when the token response arrives and read again when the openId response arrives, to
     * request the user info.
     */
    private String accessToken;
    /**
     * Holds the openId result until the user-info response arrives, when its openId and unionId
     * are passed to onSuccess.
     */
    private OpenIdResponse openIdResponse;

    /**
     * Replaced by each bind call; every use is null-checked, so a null callback only turns results
     * into log lines.
     */
    private BBKAuthCallback callback;

    private BBKAuth() {

    }

    /**
     * Creates the instance on first call and returns the same object after that.
     */
    public static BBKAuth getInstance() {
        if (instance == null) {
            synchronized (BBKAuth.class) {
                instance = new BBKAuth();
            }
        }
        return instance;
    }

    /**
     * 初始化BBK授权服务
     *
     * @param context 上下文
     * @return 平台是否支持
     */
    public boolean init(Context context) {
        FZLogger.debug("BBKAuth", "初始化BBK授权服务");
        this.context = context;
        // bind and unbind use accountAuth and context, so they depend on init having run first;
        // the client is built even when the platform check below fails.
        accountAuth = new BfcAccountAuth.Builder()
                .setDebug(true)
                .setDebugUrl(false)
                .build(context);

        // A false result tells the caller the platform is unsupported, and bind should not be
        // relied on in that case.
        if (!accountAuth.isSupport(context)) {
            return false;
        }

        return true;
    }

    /**
     * 绑定授权服务
     */
    public void bind(BBKAuthCallback callback) {
        FZLogger.debug("BBKAuth", "绑定BBK授权服务");
        this.callback = callback;

        // authCallback is registered here, so every later enqueue reports through it; the chain
        // starts only on onConnected, not when bindService returns.
        accountAuth.bindService(context, authCallback, new BfcAccountAuth.ConnectionListener() {
            @Override
            public void onConnected() {
                FZLogger.debug("BBKAuth", "BBK授权服务连接成功");
                authorize();
            }

            @Override
            public void onDisconnected() {
                FZLogger.debug("BBKAuth", "BBK授权服务断开");
            }
        });
    }

    /**
     * 解绑授权服务
     */
    public void unbind() {
        FZLogger.debug("BBKAuth", "解绑BBK授权服务");
        // Uses the context stored by init.
        accountAuth.unBindService(context);
    }

    /**
     * 授权
     */
    private void authorize() {
        FZLogger.debug("BBKAuth", "开始授权");
        // The result comes back through onResponse as type 1, and success there calls requestToken
        // with the returned code.
        accountAuth.enqueue(context,
            new AuthorizeRequest.Builder()
                .setClientId(clientId)
                .setClientKey(clientKey)
                .setClientKeyArgument(clientKeyArgument)
                .setScope("BASE_USER_INFO")
                .setState("0")
                .build(context));
    }

    /**
     * 请求Token
     *
     * @param code 授权返回的code码
     */
    private void requestToken(String code) {
        // A success here stores the token and goes on to requestOpenId.
        accountAuth.enqueue(context,
            new TokenRequest.Builder()
                .setClientId(clientId)
                .setClientKey(clientKey)
                .setClientKeyArgument(clientKeyArgument)
                .setCode(code)
                .build(context));
    }

    /**
     * 请求OpenId
     *
     * @param accessToken token
     */
    private void requestOpenId(String accessToken) {
        // A success here stores the response data and goes on to requestUserInfo with the same
        // token.
        accountAuth.enqueue(context,
            new OpenIdRequest.Builder()
                .setClientId(clientId)
                .setClientKey(clientKey)
                .setClientKeyArgument(clientKeyArgument)
                .setAccessToken(accessToken)
                .build(context));
    }

    /**
     * 请求用户昵称和头像
     *
     * @param accessToken access_token
     */
    private void requestUserInfo(String accessToken) {
        // Last step of the chain; a success here calls onSuccess.
        accountAuth.enqueue(context,
            new UserInfoRequest.Builder()
                .setClientId(clientId)
                .setClientKey(clientKey)
                .setClientKeyArgument(clientKeyArgument)
                .setAccessToken(accessToken)
                .setRequestUri("getBaseInfo")
                .build(context));
    }

    /**
     * 回调接口
     */
    private final BfcAccountAuth.CallBack authCallback = new BfcAccountAuth.CallBack() {
        @Override
        public void onResponse(int requestType, String requestJson, String response) {
            // An empty response returns here without calling onSuccess or onFailure, so the caller
            // gets no result for that step.
            if (TextUtils.isEmpty(response)) {
                FZLogger.debug("BBKAuth", "返回的response为空");
                return;
            }

            switch (requestType) {
                case 1: // 授权
                    // Each branch builds a fresh Gson, and the anonymous TypeToken keeps the
                    // generic type, so getData returns the typed payload.
                    Response<AuthorizeResponse> authorizeResponse = new Gson().fromJson(response, new TypeToken<Response<AuthorizeResponse>>(){}.getType());
                    if (authorizeResponse.isSuccess()) {
                        FZLogger.debug("BBKAuth", "BBK授权成功");
                        requestToken(authorizeResponse.getData().getCode());
                    } else {
                        FZLogger.debug("BBKAuth", "BBK授权出错:" + BBKErrorParse.getErrorMessage(authorizeResponse.getStateCode()));
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                    break;

                case 2: // 获取accessToken
                    Response<TokenResponse> tokenResponse = new Gson().fromJson(response, new TypeToken<Response<TokenResponse>>(){}.getType());
                    if (tokenResponse.isSuccess()) {
                        FZLogger.debug("BBKAuth", "BBK获取accessToken成功");
                        // Kept in the field because the user-info request in the openId branch
                        // needs it.
                        accessToken = tokenResponse.getData().getAccessToken();
                        requestOpenId(accessToken);
                    } else {
                        FZLogger.debug("BBKAuth", "BBK获取accessToken出错:" + BBKErrorParse.getErrorMessage(tokenResponse.getStateCode()));
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                    break;

                case 3: // 刷新accessToken
                    Response<RefreshTokenResponse> refreshTokenResponse = new Gson().fromJson(response, new TypeToken<Response<RefreshTokenResponse>>(){}.getType());
                    // A success only logs; accessToken is not updated from this response.
                    if (refreshTokenResponse.isSuccess()) {
                        FZLogger.debug("BBKAuth", "BBK-accessToken刷新成功");
                    } else {
                        FZLogger.debug("BBKAuth", "BBK-accessToken刷新出错:" + BBKErrorParse.getErrorMessage(refreshTokenResponse.getStateCode()));
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                    break;

                case 4: // 获取openId
                    Response<OpenIdResponse> openIdResponse = new Gson().fromJson(response, new TypeToken<Response<OpenIdResponse>>(){}.getType());
                    if (openIdResponse.isSuccess()) {
                        FZLogger.debug("BBKAuth", "BBK获取openId成功");
                        // Qualified with BBKAuth.this because the local variable of the same name
                        // shadows the field.
                        BBKAuth.this.openIdResponse = openIdResponse.getData();
                        requestUserInfo(accessToken);
                    } else {
                        FZLogger.debug("BBKAuth", "BBK获取openId出错:" + BBKErrorParse.getErrorMessage(openIdResponse.getStateCode()));
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                    break;

                case 5: // 获取用户信息
                    Response<UserInfoResponse> userInfoResponse = new Gson().fromJson(response, new TypeToken<Response<UserInfoResponse>>(){}.getType());
                    if (userInfoResponse.isSuccess()) {
                        FZLogger.debug("BBKAuth", "BBK成功获取到用户信息:name == " + userInfoResponse.getData().getNickName()
                                + ", avatar == " + userInfoResponse.getData().getPictureUrl());
                        if (null != callback) {
                            // Combines the openId and unionId saved in the earlier step with the
                            // nickname and avatar from this response.
                            callback.onSuccess(BBKAuth.this.openIdResponse.getOpenId(), BBKAuth.this.openIdResponse.getUnionId(), userInfoResponse.getData().getNickName(), userInfoResponse.getData().getPictureUrl());
                        }
                    } else {
                        FZLogger.debug("BBKAuth", "BBK获取用户信息错误");
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                    break;

                // Other request types are ignored, and the callback is not called.
                default:
                    break;
            }
        }
    };

    /**
     * Receives exactly one of its two methods per completed chain, unless an empty response stops
     * the chain first.
     */
    public interface BBKAuthCallback {

        /**
         * 登录成功
         *
         * @param openId   openID
         * @param unionId  unionId
         * @param nickname 昵称
         * @param avatar   头像URL
         */
        void onSuccess(String openId, String unionId, String nickname, String avatar);

        /**
         * 登录失败
         */
        void onFailure();
    }

}
