// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, 3.x and 4.x APIs as the app calls them), not served by Maven.
// Single sign-on. With no Weibo client and no network (the SDK's web fallback can't load),
// authorize fails through the listener, on the main thread: onFailure (4.x) or onWeiboException (3.x).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    public static final String ERROR_NOT_INSTALLED = "Weibo is not installed";

    private final Activity mActivity;
    private final AuthInfo mAuthInfo;

    public SsoHandler(Activity activity) {
        this(activity, null);
    }

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        mActivity = activity;
        mAuthInfo = authInfo;
    }

    public void authorize(final WbAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new WbConnectErrorMessage("-1", ERROR_NOT_INSTALLED));
            }
        });
    }

    public void authorize(final WeiboAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException(ERROR_NOT_INSTALLED));
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // no authorization was started, so no result is awaited
    }
}
