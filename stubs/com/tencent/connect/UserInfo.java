// Stand-in for the Tencent QQ open SDK (com.tencent.connect / tauth / open), not served by Maven.
// Reads the QQ user's profile from Tencent's server; nothing reaches the network here, so the
// request reports a network error through the listener.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    /** The code reported when the profile request can't reach the server. */
    public static final int ERROR_NETWORK = -2;

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_NETWORK, "network unavailable", null));
            }
        });
    }
}
