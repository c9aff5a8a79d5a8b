/*
 * Process-wide wrapper around one SharedPreferences file for this module. getInstance creates the
 * single instance and opens the file under a class lock. Every instance method works through the
 * static mSharedPreferences, so getInstance must run before any of them. The generic get and put
 * choose a typed accessor from the runtime type of the value or default, while the named helpers
 * build keys by appending an id to a fixed prefix. Writes go through apply, which updates memory
 * at once and writes to disk in the background.
 */
package com.fz.childmodule.studypark.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.data.IParkPreferenceConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class ParkPreferenceHelper implements IParkPreferenceConstants {
    /**
     * Name of the preferences file; changing it leaves values stored under the old name unread.
     */
    public static final String FILE_COMMON = "module_studypark";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared editor, replaced with a fresh edit() on each generic write.
     */
    public static SharedPreferences.Editor editor;
    public static ParkPreferenceHelper mInstance;
    public static SharedPreferences mSharedPreferences;

    /**
     * The null check and the creation both run under the class lock, so concurrent first calls
     * create one instance; only the first call's context is used.
     */
    public static ParkPreferenceHelper getInstance(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25343, new Class[]{Context.class}, ParkPreferenceHelper.class);
        if (proxy.isSupported) {
            return (ParkPreferenceHelper) proxy.result;
        }
        synchronized (ParkPreferenceHelper.class) {
            if (mInstance == null) {
                mInstance = new ParkPreferenceHelper();
                init(context);
            }
        }
        return mInstance;
    }

    public static void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 25344, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Mode 0 is Context.MODE_PRIVATE; calling init again swaps the file handle for every
            // caller.
            mSharedPreferences = context.getSharedPreferences(FILE_COMMON, 0);
        }
    }

    public void clear() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25348, new Class[0], Void.TYPE).isSupported) {
            // Removes every key in this file, including those written by the named helpers.
            editor = mSharedPreferences.edit();
            editor.clear();
            editor.apply();
        }
    }

    public boolean contains(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 25349, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return mSharedPreferences.contains(key);
    }

    /**
     * The default's runtime type picks the getter, so get("k", 0) reads through getInt and returns
     * an Integer; a stored value of another type makes SharedPreferences throw ClassCastException.
     */
    public Object get(String key, Object defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 25346, new Class[]{String.class, Object.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (defaultValue instanceof String) {
            return mSharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return Integer.valueOf(mSharedPreferences.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(mSharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return Float.valueOf(mSharedPreferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(mSharedPreferences.getLong(key, ((Long) defaultValue).longValue()));
        }
        // A null default or an unsupported type falls through to a string read with a null
        // default, matching put, which stores such values through toString.
        return mSharedPreferences.getString(key, null);
    }

    public Map<String, ?> getAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25350, new Class[0], Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        return mSharedPreferences.getAll();
    }

    public boolean getHideEvaluation(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 25356, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The key is the prefix plus the id, so id 42 reads "KEY_HIDE_EVALUATION42", and a null id
        // gives the prefix plus "null".
        return mSharedPreferences.getBoolean("KEY_HIDE_EVALUATION" + id, false);
    }

    public long getMainCourseReportedTime(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 25352, new Class[]{String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Returns 0 when no time was ever stored for this id.
        return mSharedPreferences.getLong("KEY_MAIN_COURSE_VIEW_REPORT" + id, 0);
    }

    public boolean isCartoonShowRedDot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25354, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return mSharedPreferences.getBoolean("KEY_CARTOON_SHOW_RED_DOT", false);
    }

    /**
     * Types outside the five supported ones are stored as toString() text, and a null value throws
     * NullPointerException there.
     */
    public void put(String key, Object value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 25345, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            editor = mSharedPreferences.edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, ((Integer) value).intValue());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                editor.putFloat(key, ((Float) value).floatValue());
            } else if (value instanceof Long) {
                editor.putLong(key, ((Long) value).longValue());
            } else {
                editor.putString(key, value.toString());
            }
            editor.apply();
        }
    }

    public void remove(String key) {
        if (!PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 25347, new Class[]{String.class}, Void.TYPE).isSupported) {
            editor = mSharedPreferences.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    public void setCartoonShowRedDot(boolean show) {
        if (!PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25353, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Writes under the same key that isCartoonShowRedDot reads.
            CommonHelper.putBooleanApply(mSharedPreferences, "KEY_CARTOON_SHOW_RED_DOT", show);
        }
    }

    public void setHideEvaluation(String id, boolean hide) {
        if (!PatchProxy.proxy(new Object[]{id, new Byte(hide ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25355, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // Uses the same prefix-plus-id key as getHideEvaluation, so each id keeps its own
            // flag.
            mSharedPreferences.edit().putBoolean("KEY_HIDE_EVALUATION" + id, hide).apply();
        }
    }

    public void setMainCourseReportedTime(String id, long time) {
        if (!PatchProxy.proxy(new Object[]{id, new Long(time)}, this, changeQuickRedirect, false, 25351, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            // Pairs with getMainCourseReportedTime, which returns 0 until this has been called for
            // the id.
            mSharedPreferences.edit().putLong("KEY_MAIN_COURSE_VIEW_REPORT" + id, time).apply();
        }
    }
}
