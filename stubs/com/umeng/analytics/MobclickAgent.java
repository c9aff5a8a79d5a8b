// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// Analytics: page and session events are not sent anywhere here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }
}
