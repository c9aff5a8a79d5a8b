// Stand-in for the old Qiniu cloud storage Android SDK 6.x (com.qiniu.auth / io / rs), not served by Maven.
// Uploads a file. The storage server can't be reached from here, so every upload reports
// onFailure (status -1, "network unavailable") on the main thread, as the SDK does when the
// request can't be sent.
package com.qiniu.io;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.auth.Authorizer;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;

import java.io.IOException;

public class IO {
    public static final int NETWORK_ERROR = -1;

    public static void putFile(Context context, Authorizer auth, String key, Uri uri, PutExtra extra,
                               final CallBack callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new CallRet(NETWORK_ERROR, "network unavailable",
                        new IOException("network unavailable")));
            }
        });
    }
}
