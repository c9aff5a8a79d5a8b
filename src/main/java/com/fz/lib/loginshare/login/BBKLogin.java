/*
 * Signs a user in through the BBK account service and reports the outcome to a LoginCallback. init
 * builds the BfcAccountAuth client, login stores the callback and binds the service, and once
 * connectionListener fires the class sends a chain of requests: authorize, then token from the
 * code, then openId from the token, then user info. Each reply comes back through callBack, where
 * the request code picks the response type and the next step. The token and the openId reply are
 * kept in fields between steps, so the steps must run in this order; a failed step calls onError
 * and sends nothing further.
 */
package com.fz.lib.loginshare.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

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
import com.fz.lib.logger.FZLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * @describe :BBK登录，只实现登录
 */

public class BBKLogin implements ILogin {
    public final static String TAG = "BBKLogin";
    /**
     * Holds the BBK client id, key and key argument sent with each of the four requests; set by
     * init.
     */
    public LoginConfig mLoginConfig;
    /**
     * Application context from init, used to build and enqueue each request and to bind and unbind
     * the service.
     */
    public Context mContext;
    /**
     * Created by init; isSupport throws IllegalStateException while it is still null.
     */
    public BfcAccountAuth mBfcAccountAuth;
    /**
     * Set by login; every outcome of the chain, including a service disconnect, is reported here.
     */
    public LoginCallback mLoginCallback;
    //获取openId后保存，用于组装登录结果
    public OpenIdResponse mOpenIdResponse;
    /**
     * Token from the callBack case 2 reply; reused for the openId and user-info queries and copied
     * into the result.
     */
    public String mAccessToken;


    /**
     * Must run before login, detach or isSupport. Keeps the application context rather than the
     * one passed in, and builds the auth client with debug off and an empty host.
     */
    @Override
    public void init(@NonNull Context context, @NonNull LoginConfig loginConfig) {
        mContext = context.getApplicationContext();
        mLoginConfig = loginConfig;
        BfcAccountAuth.Builder builder = new BfcAccountAuth.Builder();
        mBfcAccountAuth = builder
                .setDebug(false)
                .setDebugUrl(false)
                .setHost("")
                .build(mContext);
    }

    /**
     * Only stores the callback and binds; the authorize request is sent from
     * connectionListener.onConnected, so nothing happens until the service connects. A second call
     * replaces the callback for any replies still pending.
     */
    @Override
    public void login(@NonNull LoginCallback loginCallback) {
        this.mLoginCallback = loginCallback;
        mBfcAccountAuth.bindService(mContext, callBack, connectionListener);
    }

    /**
     * 授权服务连接后发起授权请求
     */
    private void startAuth() {
        FZLogger.debug(TAG, "");
        // Asks for the BASE_USER_INFO scope with a fixed state of "0"; the reply is read in
        // callBack case 1, which takes a code from it.
        AuthorizeRequest authorizeRequest = new AuthorizeRequest.Builder()
                .setClientId(mLoginConfig.bbkId) // 申请的appid
                .setClientKey(mLoginConfig.bbkKey) // 申请的key
                .setClientKeyArgument(mLoginConfig.bbkKeyArgument)
                .setScope("BASE_USER_INFO")
                .setState("0")
                .build(mContext);

        mBfcAccountAuth.enqueue(mContext, authorizeRequest);
    }

    /**
     * 根据accessToken查询openId
     *
     * @param accessToken
     */
    private void queryOpenId(String accessToken) {
        // The reply is handled in callBack case 4, which stores it and moves on to the user-info
        // query.
        OpenIdRequest request = new OpenIdRequest.Builder()
                .setClientId(mLoginConfig.bbkId)
                .setClientKey(mLoginConfig.bbkKey)
                .setClientKeyArgument(mLoginConfig.bbkKeyArgument)
                .setAccessToken(accessToken)
                .build(mContext);
        mBfcAccountAuth.enqueue(mContext, request);
    }

    /**
     * 查询用户信息
     *
     * @param accessToken
     */
    private void queryUserInfo(String accessToken) {
        // The reply is handled in callBack case 5, which builds the final LoginResult.
        UserInfoRequest request = new UserInfoRequest.Builder()
                .setClientId(mLoginConfig.bbkId)
                .setClientKey(mLoginConfig.bbkKey)
                .setClientKeyArgument(mLoginConfig.bbkKeyArgument)
                .setAccessToken(accessToken)
                .setRequestUri("getBaseInfo")
                .build(mContext);

        mBfcAccountAuth.enqueue(mContext, request);
    }


    /**
     * 根据CODE获取 accessToken
     *
     * @param code
     */
    private void queryAccessToken(String code) {
        // Exchanges the code from the authorize reply; callBack case 2 stores the resulting token
        // and queries the openId.
        TokenRequest request = new TokenRequest.Builder()
                .setClientId(mLoginConfig.bbkId) // 申请的appid
                .setClientKey(mLoginConfig.bbkKey) // 申请的key
                .setClientKeyArgument(mLoginConfig.bbkKeyArgument)
                .setCode(code) // 授权一步得到的code
                .build(mContext);
        mBfcAccountAuth.enqueue(mContext, request);
    }

    /**
     * 授权回调
     */
    public final BfcAccountAuth.CallBack callBack = new BfcAccountAuth.CallBack() {
        // An empty message is dropped without calling the login callback, so the caller gets
        // neither success nor error for it. Each case parses the JSON into a Response of the type
        // that request returns, using a TypeToken because the type is generic.
        @Override
        public void onResponse(int requestCode, String code, final String message) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            switch (requestCode) {
                case 1: // 授权
                    Response<AuthorizeResponse> mResponse = new Gson().fromJson(message, new TypeToken<Response<AuthorizeResponse>>() {
                    }.getType());
                    if (mResponse.isSuccess()) {
                        FZLogger.debug(TAG, "");
                        queryAccessToken(mResponse.getData().getCode());
                    } else {
                        // getErrorString parses the state code as an int, so a non-numeric code
                        // throws NumberFormatException here before onError is reached.
                        FZLogger.debug(TAG, "" + getErrorString(mResponse.getStateCode()));
                        mLoginCallback.onError("", mResponse.getStateCode());
                    }
                    break;
                case 3: // 刷新token
                    Response<RefreshTokenResponse> mResponse1 = new Gson().fromJson(message, new TypeToken<Response<RefreshTokenResponse>>() {
                    }.getType());
                    // Success only logs: no further request follows from this case, so it leads to
                    // no onSuccess.
                    if (mResponse1.isSuccess()) {
                        FZLogger.debug(TAG, "");
                    } else {
                        FZLogger.debug(TAG, "BBK-accessToken刷新出错:" + getErrorString(mResponse1.getStateCode()));
                        mLoginCallback.onError("", mResponse1.getStateCode());
                    }
                    break;
                case 2: // 获取token
                    Response<TokenResponse> mResponse2 = new Gson().fromJson(message, new TypeToken<Response<TokenResponse>>() {
                    }.getType());
                    if (mResponse2.isSuccess()) {
                        FZLogger.debug(TAG, "");
                        // Kept in a field because case 4 and case 5 run in later callbacks and
                        // both need it.
                        mAccessToken = mResponse2.getData().getAccessToken();
                        queryOpenId(mAccessToken);
                    } else {
                        FZLogger.debug(TAG, "" + getErrorString(mResponse2.getStateCode()));
                        mLoginCallback.onError("", mResponse2.getStateCode());
                    }
                    break;
                case 4: // 获取openId
                    Response<OpenIdResponse> mResponse3 = new Gson().fromJson(message, new TypeToken<Response<OpenIdResponse>>() {
                    }.getType());
                    if (mResponse3.isSuccess()) {
                        FZLogger.debug(TAG, "");
                        // Saved for case 5, which reads openId and unionId from it.
                        mOpenIdResponse = mResponse3.getData();
                        queryUserInfo(mAccessToken);
                    } else {
                        FZLogger.debug(TAG, "" + getErrorString(mResponse3.getStateCode()));
                        mLoginCallback.onError("", mResponse3.getStateCode());
                    }
                    break;
                case 5: // 获取用户基本信息
                    Response<UserInfoResponse> mResponse4 = new Gson().fromJson(message, new TypeToken<Response<UserInfoResponse>>() {
                    }.getType());
                    if (mResponse4.isSuccess()) {
                        UserInfoResponse infoResponse = mResponse4.getData();
                        FZLogger.debug(TAG, "" + infoResponse.getNickName() + ", " + "avatar == " + infoResponse.getPictureUrl());
                        // The result merges three replies: token from case 2, openId and unionId
                        // from case 4, nickname and avatar from this one, tagged LOGIN_BBK.
                        LoginResult result = new LoginResult();
                        result.openId = mOpenIdResponse.getOpenId();
                        result.token = mAccessToken;
                        result.unionId = mOpenIdResponse.getUnionId();
                        result.nickName = infoResponse.getNickName();
                        result.avatar = infoResponse.getPictureUrl();
                        result.loginType = LOGIN_BBK;
                        mLoginCallback.onSuccess(result);
                    } else {
                        FZLogger.debug(TAG, "BBK获取用户信息错误:" + getErrorString(mResponse4.getStateCode()));
                        mLoginCallback.onError("获取用户信息错误", mResponse4.getStateCode());
                    }
                    break;
                default:
                    // An unexpected request code is passed on as the error code, e.g. request code
                    // 7 gives error "7".
                    mLoginCallback.onError("", String.valueOf(requestCode));
                    break;
            }


        }
    };

    /**
     * Overload for state codes given as strings; Integer.parseInt throws NumberFormatException on
     * text such as "abc".
     */
    public String getErrorString(String code) {
        return getErrorString(Integer.parseInt(code));
    }

    /**
     * Maps a BBK state code to a message for logging; several known codes map to empty text, and
     * any code not listed comes back as its digits, e.g. 1234 becomes "1234".
     */
    public String getErrorString(int code) {
        switch (code) {
            case 0:
                return "";
            case 1:
                return "";
            case 1000:
                return "";
            case 1001:
                return "client_id 或 client_key 错误或不存在";
            case 1002:
                return "回调地址不合法";
            case 1003:
                return "access token过期";
            case 1004:
                return "";
            case 1005:
                return "\tcode过期，code是一次使用权限，且10分钟过期";
            case 1006:
                return "应用包名与clientId不匹配";
            case 1007:
                return "应用未通过审核";
            case 1008:
                return "申请的权限不存在";
            case 1009:
                return "";
            case 1999:
                return "请求个人中心数据失败";
            case 4000:
                return "";
            case 4001:
                return "";
            case 4002:
                return "";
            case 4003:
                return "未注册应用，请在BBK开发平台中注册";
            case 4004:
                return "";
            case 4005:
                return "请检查clientId和clientKey是否正确";
            case 4999:
                return "";
            case 5000:
                return "当前个人中心版本不支持，需要升级到最新个人中心版本";
            case 5001:
                return "No network";
            case 5002:
                return "";
            default:
                return "" + code;
        }
    }

    /**
     * Does nothing: the BBK flow gets its replies through callBack, not through an activity
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Releases the binding made by login, using the same application context.
     */
    @Override
    public void detach() {
        mBfcAccountAuth.unBindService(mContext);
    }

    /**
     * Delegates to the auth client's isSupport; calling it before init throws
     * IllegalStateException.
     */
    public boolean isSupport() {
        if (mBfcAccountAuth != null) {
            return mBfcAccountAuth.isSupport(mContext);
        }
        throw new IllegalStateException("");
    }

    /**
     * Starts the chain when the service connects. A disconnect is reported to the login callback
     * as an error with code "0".
     */
    public BfcAccountAuth.ConnectionListener connectionListener = new BfcAccountAuth.ConnectionListener() {
        @Override
        public void onConnected() {
            FZLogger.debug(TAG, "BBK授权服务连接成功");
            startAuth();
        }

        @Override
        public void onDisconnected() {
            FZLogger.debug(TAG, "BBK授权服务断开");
            mLoginCallback.onError("BBK授权服务断开", "0");
        }
    };


}
