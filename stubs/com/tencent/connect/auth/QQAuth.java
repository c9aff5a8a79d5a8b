// Stand-in for the Tencent QQ open SDK (com.tencent.connect / tauth / open), not served by Maven.
// The older QQ auth entry point, holding the session token.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    private final QQToken mQQToken;

    private QQAuth(String appId) {
        mQQToken = new QQToken(appId);
    }

    public static QQAuth createInstance(String appId, Context context) {
        com.tencent.open.utils.Global.setContext(context);
        return new QQAuth(appId);
    }

    public QQToken getQQToken() {
        return mQQToken;
    }
}
