/*
 * Routes login requests to one platform-specific ILogin at a time, held as shared state in a
 * lazily created singleton. init only stores the config. Each login call detaches any previous
 * handler, builds a new one for the given type, initialises it with the stored config and starts
 * it. Later activity results and detach calls go to that current handler.
 */
package com.fz.lib.loginshare.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class LoginProxy implements ILogin {

    public static LoginProxy sInstance;
    public LoginConfig mLoginConfig;
    public ILogin mILogin;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static LoginProxy getInstance() {
        if (sInstance == null) {
            sInstance = new LoginProxy();
        }
        return sInstance;
    }

    public LoginConfig getLoginConfig() {
        return mLoginConfig;
    }

    @Override
    public void init(@NonNull Context context, @NonNull LoginConfig loginConfig) {
        // Only stored here; handlers receive it when login runs, so init should come before login.
        mLoginConfig = loginConfig;
    }

    @Override
    public void detach() {
        if (mILogin != null) {
            mILogin.detach();
        }
        mILogin = null;
    }

    public void login(Context context, @IntRange(from = 1, to = 4) int type, LoginCallback loginCallback) {
        // Releases the previous handler before it is replaced, so two platform logins do not stay
        // attached at once.
        if (mILogin != null) {
            mILogin.detach();
        }
        // Type 1 gives QQ, 2 WeChat, 3 Weibo and 4 BBK, matching the IntRange bounds.
        switch (type) {
            case 1:
                mILogin = new QQLogin();
                break;
            case 2:
                mILogin = new WechatLogin();
                break;
            case 3:
                mILogin = new WeiboLogin();
                break;
            case 4:
                mILogin = new BBKLogin();
                break;
            default:
                break;
        }
        if (mILogin == null) {
            throw new IllegalArgumentException("invalid type");
        }
        mILogin.init(context, mLoginConfig);
        mILogin.login(loginCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mILogin != null) {
            mILogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 使用login(Context context, int type, LoginCallback loginCallback)
     */
    @Override
    public void login(@NonNull LoginCallback loginCallback) {
        // Always throws, because a platform cannot be chosen without a type.
        throw new IllegalArgumentException("user login with type");
    }
}
