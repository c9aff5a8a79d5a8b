/*
 * Wraps Android SharedPreferences by file name, caching each opened preferences object and its
 * editor in maps so that repeated calls reuse them. put and get choose the typed SharedPreferences
 * call from the runtime class of the value or default passed in, and they handle String, Integer,
 * Boolean, Float and Long. Every put commits synchronously.
 */
package com.core.sp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SharedPreferencesManager {
    @SuppressLint("StaticFieldLeak")
    public static SharedPreferencesManager instance;
    public HashMap<String, SharedPreferences> preferencesCache;
    public HashMap<String, SharedPreferences.Editor> editorCache;
    public Context context;

    public SharedPreferencesManager(Context context, String spName) {
        this.context = context;
        preferencesCache = new HashMap<String, SharedPreferences>();
        editorCache = new HashMap<String, SharedPreferences.Editor>();
    }

    /**
     * Opens a preferences file in private mode on first use and returns the cached object
     * afterwards.
     */
    public final SharedPreferences getPreferences(String spName) {
        SharedPreferences preferences = preferencesCache.get(spName);
        if (preferences == null) {
            preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            preferencesCache.put(spName, preferences);
        }
        return preferences;
    }

    public void put(String spName, String key, Object value) {
        if (value == null) {
            return;
        }
        // The simple class name picks the typed setter, e.g. put(f, k, 5) stores an int; a value
        // of any other type, such as a Double, writes nothing, but the commit still runs.
        String type = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = editorCache.get(spName);
        if (editor == null) {
            editor = getPreferences(spName).edit();
            editorCache.put(spName, editor);
        }
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if ("Float".equals(type)) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if ("Long".equals(type)) {
            editor.putLong(key, ((Long) value).longValue());
        }
        editor.commit();
    }

    /**
     * A null default returns null without reading. Otherwise the default's class picks the getter,
     * so get(f, k, 0L) reads a long and returns a Long, and SharedPreferences throws
     * ClassCastException if the stored value has another type.
     */
    public Object get(String spName, String key, Object defaultObject) {
        if (defaultObject == null) {
            return null;
        }
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = getPreferences(spName);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, ((Integer) defaultObject).intValue());
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, ((Boolean) defaultObject).booleanValue());
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, ((Float) defaultObject).floatValue());
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, ((Long) defaultObject).longValue());
        }
        return null;
    }
}
