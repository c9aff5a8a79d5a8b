// Stand-in for JPush (cn.jpush.android, JiGuang push), not served by Maven.
// The push API; no JPush service runs here, so a notification-opened report goes nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
