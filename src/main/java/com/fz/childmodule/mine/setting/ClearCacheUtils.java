/*
 * Serializes any object to JSON with one shared Gson and stores the text through Utils.putString
 * under a name and key. A null object is stored as an empty string rather than skipped, so the key
 * is always written.
 */
package com.fz.childmodule.mine.setting;

import android.content.Context;

import com.fz.lib.childbase.utils.Utils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 清除缓存工具类
 */
public class ClearCacheUtils {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Java field names become lower-case underscore keys, so userName is written as user_name; Date
   * values use the year-month-day hour:minute:second pattern.
   */
  public static final Gson gson = new GsonBuilder()
      .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
      .setDateFormat("yyyy-MM-dd HH:mm:ss").create();


  public static void saveAsJson(Context context, String name, String key, Object object) {
    // When a Robust patch takes over this method, isSupported is true and the original body is
    // skipped; the same guard opens the other methods below.
    if (PatchProxy.proxy(new Object[]{context, name, key, object}, null, changeQuickRedirect, true, 19985,
        new Class[]{Context.class, String.class, String.class, Object.class}, Void.TYPE).isSupported)
      return;
    if (object == null) {
      Utils.putString(context, name, key, "");
    } else {
      Utils.putString(context, name, key, gson.toJson(object));
    }
  }

}
