// Stand-in for the Tencent QQ open SDK (com.tencent.connect / tauth / open), not served by Maven.
// Share to QQ: the Bundle keys and types, and shareToQQ, which reports NOT_INSTALLED.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
    public static final String SHARE_TO_QQ_EXT_INT = "cflag";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;

    public QQShare(Context context, QQToken token) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Tencent.reportNotInstalled(listener);
    }
}
