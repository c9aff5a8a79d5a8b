// Stand-in for Bugtags (com.bugtags.library), a bug-report service SDK not served by Maven.
// Nothing is reported to the service here: user data is kept in memory, exceptions are only
// logged, and the activity hooks do nothing.
package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

public class Bugtags {
    public static final int BTGInvocationEventNone = 0;

    private static final String TAG = "Bugtags";
    private static final Map<String, String> USER_DATA = new HashMap<>();

    public static void start(String appKey, Application application, int invocationEvent, BugtagsOptions options) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }

    public static synchronized void setUserData(String key, String value) {
        USER_DATA.put(key, value);
    }

    public static synchronized void removeUserData(String key) {
        USER_DATA.remove(key);
    }

    public static synchronized void removeAllUserData() {
        USER_DATA.clear();
    }

    public static void sendException(Throwable throwable) {
        Log.w(TAG, "not reported (no Bugtags service)", throwable);
    }
}
