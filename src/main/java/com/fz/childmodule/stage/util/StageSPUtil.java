package com.fz.childmodule.stage.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stage module's preferences: counters and flags of the level test and the question screens,
 * the saved test level and type, the current evaluation id and the test's start time.
 */
public class StageSPUtil {

    private static final String SP_NAME = "child_stage_sp";

    private static final String KEY_TEST_START = "test_evalution_start";
    private static final String KEY_TEST_LEVEL = "test_level";
    private static final String KEY_TEST_LEVEL_TYPE = "test_level_type";
    private static final String KEY_EVALUATION_ID = "evaluation_id";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_CATEGORY = "category";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a value by its type (String, Integer, Boolean, Float, Long; anything else as its
     * string form).
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads a value of the default value's type; the default when the key is absent.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.contains(key) ? sp.getString(key, null) : defaultValue;
    }

    public static void put(Context context, String key, Object value) {
        putValue(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return getValue(context, key, defaultValue);
    }

    public static void removeValue(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** The time the level test was started (stored by the test's start screen), 0 if never. */
    public static long getTestStartTime(Context context) {
        return sp(context).getLong(KEY_TEST_START, 0L);
    }

    /** The test level (0..2 meaning L1..L3). */
    public static int getTestLevel(Context context) {
        return sp(context).getInt(KEY_TEST_LEVEL, 0);
    }

    public static void setTestLevel(Context context, int level) {
        sp(context).edit().putInt(KEY_TEST_LEVEL, level).apply();
    }

    /** The test type (0 listening, 1 speaking, 2 combined). */
    public static int getTestLevelType(Context context) {
        return sp(context).getInt(KEY_TEST_LEVEL_TYPE, 0);
    }

    public static void setTestLevelType(Context context, int type) {
        sp(context).edit().putInt(KEY_TEST_LEVEL_TYPE, type).apply();
    }

    public static void saveEvaluationId(Context context, int id) {
        sp(context).edit().putInt(KEY_EVALUATION_ID, id).apply();
    }

    public static int getEvaluationId(Context context) {
        return sp(context).getInt(KEY_EVALUATION_ID, 0);
    }

    /** The evaluated level of the exam. */
    public static int getLevel(Context context) {
        return sp(context).getInt(KEY_LEVEL, 0);
    }

    public static void setLevel(Context context, int level) {
        sp(context).edit().putInt(KEY_LEVEL, level).apply();
    }

    /** The exam's category. */
    public static int getCategory(Context context) {
        return sp(context).getInt(KEY_CATEGORY, 0);
    }
}
