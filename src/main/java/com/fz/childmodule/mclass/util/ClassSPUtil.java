package com.fz.childmodule.mclass.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values the class screens keep between pages in a SharedPreferences file of their own:
 * the completion state of the task last opened, and the teaching plan a task being published
 * comes from.
 */
public class ClassSPUtil {
    private static final String FILE_NAME = "child_class_sp";
    private static final String KEY_TASK_PLAN_ID = "task_plan_id";
    private static final String KEY_ADD_TASK_PLAN_COURSE = "add_task_plan_course";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long under the key; any other value as its
     * text.
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * The stored value of the key, read with the type of the default, or the default when the
     * key is not stored.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return getValue(context, key, defaultValue);
    }

    /**
     * The teaching plan the task being published comes from ("" for none).
     */
    public static void setTaskPlanId(Context context, String planId) {
        putValue(context, KEY_TASK_PLAN_ID, planId);
    }

    /**
     * Whether courses are being added to a teaching plan's task.
     */
    public static void setAddTaskPlanCourse(Context context, boolean adding) {
        putValue(context, KEY_ADD_TASK_PLAN_COURSE, adding);
    }

    /**
     * Same as setTaskPlanId.
     */
    public static void putString(Context context, String planId) {
        setTaskPlanId(context, planId);
    }

    /**
     * Same as setAddTaskPlanCourse.
     */
    public static void putBoolean(Context context, boolean adding) {
        setAddTaskPlanCourse(context, adding);
    }
}
