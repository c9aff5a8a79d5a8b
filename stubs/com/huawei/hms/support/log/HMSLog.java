// Stand-in for the Huawei HMS base SDK's logger (com.huawei.hms.support.log), not served by
// Maven here: handed to android.util.Log.
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "" : msg);
    }
}
