// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// Uploads the SDK's log files. The log server can't be reached from here, so every upload reports
// ERROR_NETWORK through the listener on the main thread.
package com.xs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xs.impl.UploadLogListener;

public class UploadLogUtil {
    public static final int ERROR_NETWORK = -1;

    private static final UploadLogUtil INSTANCE = new UploadLogUtil();

    public static UploadLogUtil getInstance() {
        return INSTANCE;
    }

    public void uploadLog(Context context, String appKey, String userId, final UploadLogListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.uploadLogCallback(ERROR_NETWORK, "network unavailable");
            }
        });
    }
}
