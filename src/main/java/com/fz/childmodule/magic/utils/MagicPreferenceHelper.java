/*
 * Stores magic-module settings in the preferences named file_magic, passing an id with every key.
 * These include the reminder time, kept both as display text and as a separate hour and minute,
 * and a per-id finish flag. One shared instance is created on the first getInstance call.
 */
package com.fz.childmodule.magic.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.childbase.utils.PreferenceHelper;

public class MagicPreferenceHelper extends PreferenceHelper {

  private static MagicPreferenceHelper instance;

  public MagicPreferenceHelper(Context mContext) {
    super(mContext);
  }

  /**
   * The first caller's context is kept for the life of the process, and later contexts are
   * ignored.
   */
  public static MagicPreferenceHelper getInstance(Context context) {
    synchronized (MagicPreferenceHelper.class) {
      if (instance == null) {
        instance = new MagicPreferenceHelper(context);
      }
    }
    return instance;
  }

  @Override
  public String getPreName() {

    return "file_magic";
  }

  public void saveBoolean(int id, String key, boolean value) {

    put(id, key, Boolean.valueOf(value));
  }

  public boolean getBooleanOrTrue(int id, String key) {
    return getBoolean(id, key, true);
  }


  //提醒时间

  public void saveRemindTimeString(int id, String string) {

    // Null or empty text is not written, so the previously stored string stays.
    if(!TextUtils.isEmpty(string)){
      put(id, "magic_remind_time_string", (Object) string);
    }

  }

  public String getRemindTimeString(int id) {
    return getString(id, "magic_remind_time_string", "08:00 下午");
  }

  public void saveRemindHour(int id, int hour) {
    put(id, "magic_remind_time_hour", Integer.valueOf(hour));
  }

  public void saveRemindMinute(int id, int minute) {
    put(id, "magic_remind_time_minute", Integer.valueOf(minute));
  }

  /**
   * Written as two separate puts, hour first.
   */
  public void saveRemindTime(int id, int hour, int minute){
    saveRemindHour(id, hour);
    saveRemindMinute(id, minute);
  }

  /**
   * With nothing saved, hour 20 and minute 0 give 20:00.
   */
  public int getRemindHour(int id) {
    return getInt(id, "magic_remind_time_hour", 20);
  }

  public int getRemindMinute(int id) {
    return getInt(id, "magic_remind_time_minute", 0);
  }


  //本关卡的引导是否结束
  public void saveFinish(int id, boolean isFinish) {

    put(id, "magic_finish", Boolean.valueOf(isFinish));
  }

  public boolean isFinish(int id) {

    // Returns false until saveFinish stores true for this id.
    return getBoolean(id, "magic_finish", false);
  }


}
