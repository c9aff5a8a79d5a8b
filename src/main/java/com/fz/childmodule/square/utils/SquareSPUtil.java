/*
 * Reads and writes single values in a private preferences file named "square_sp", choosing the
 * typed getter or setter from the runtime class of the value passed in.
 */
package com.fz.childmodule.square.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SquareSPUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The default's type picks the getter, so it must match the stored type; a String default on a
     * stored int makes SharedPreferences throw a ClassCastException.
     */
    public static Object get (Context context, String key, Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, object}, null, changeQuickRedirect, true, 22003, new Class[]{Context.class, String.class, Object.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        SharedPreferences sp = context.getSharedPreferences("square_sp", Context.MODE_PRIVATE);
        if (object instanceof String) {
            return sp.getString(key, (String) object);
        } else if (object instanceof Integer) {
            return sp.getInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            return sp.getFloat(key, (Float) object);
        } else if (object instanceof Long) {
            return sp.getLong(key, (Long) object);
        }
        // Reached for a null default or any type not listed above, such as a Double.
        return null;
    }

    /**
     * Values of other types are saved as their toString text, so a Double 1.5 is stored as the
     * String "1.5" and must be read back with a String default; a null value throws here.
     */
    public static void put (Context context, String key, Object object) {
        if (PatchProxy.proxy(new Object[]{context, key, object}, null, changeQuickRedirect, true, 22002, new Class[]{Context.class, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("square_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        //拿到Editor对象，并且存入
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, object.toString());
        }
        // The new value can be read from this same preferences object at once, but a failed disk
        // write is never reported.
        editor.apply();  //提交是异步的
    }
}
