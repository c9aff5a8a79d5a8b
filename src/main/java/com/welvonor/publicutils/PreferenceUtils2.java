package com.welvonor.publicutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves and reads single values in a named SharedPreferences file.
 */
public class PreferenceUtils2 {

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        prefs(context, fileName).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String fileName, String key, int defaultValue) {
        return prefs(context, fileName).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String fileName, String key, long value) {
        prefs(context, fileName).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String fileName, String key, long defaultValue) {
        return prefs(context, fileName).getLong(key, defaultValue);
    }

    public static long getPrefLong(Context context, String fileName, String key, long defaultValue) {
        return getLong(context, fileName, key, defaultValue);
    }
}
