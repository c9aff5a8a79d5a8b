/*
 * Gives one shared PreferencesManager per process, backed by the single SharedPreferencesManager
 * instance, and offers a call that blanks the stored usable IP.
 */
package com.core.sp;

import android.content.Context;

public class PreferencesManager {
    public SharedPreferencesManager preferencesManager;
    public static PreferencesManager instance = null;

    public static PreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context);
        }
        return instance;
    }

    public PreferencesManager(Context context) {
        if (preferencesManager == null) {
            // The application context is kept instead of the caller's, so the static manager does
            // not hold on to an activity.
            Context app = context.getApplicationContext();
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager(app, "singsound_sdk_ps");
            }
            preferencesManager = SharedPreferencesManager.instance;
        }
    }


    public void clearUsableIp() {
        preferencesManager.put("singsound_sdk", "usable_ip", "");
    }
}
