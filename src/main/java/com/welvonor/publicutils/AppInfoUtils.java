package com.welvonor.publicutils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The app's version and whether one of its services is running.
 */
public class AppInfoUtils {

    public static String getVersionName(Context context) {
        return SystemUtils.getAppVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return SystemUtils.getAppVersionCode(context);
    }

    /** True when a service of the given class is running in this app. */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager == null ? null : manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(serviceClass.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
