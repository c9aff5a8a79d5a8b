/*
 * Stores this module's settings in one private SharedPreferences file named "module_main_course",
 * with typed getters and setters for per-user flags, message ids, remind times and one-off guide
 * markers. getInstance builds one shared instance from the first Context it gets and returns that
 * same object on every later call. Per-user values append the uid to a fixed key prefix, so a
 * value can only be read back with the same uid. Setters write with either apply, which returns at
 * once and writes in the background, or commit, which blocks until the write is done.
 */
package com.fz.childmodule.mine.data;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntRange;

public class ModuleMineSp {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ModuleMineSp instance;

    public static ModuleMineSp getInstance(Context context) {

        if (instance == null) {
            instance = new ModuleMineSp(context);
        }
        return instance;
    }

    /**
     * Leaves preferences null, so the field must be assigned before any accessor here is called.
     */
    public ModuleMineSp() {
    }

    public ModuleMineSp(Context context) {
        preferences = context.getSharedPreferences("module_main_course", Context.MODE_PRIVATE);
    }

    public SharedPreferences preferences;

    /** Seconds between server and device time, added to the device clock; 0 until one is stored. */
    public long getTime() {
        return preferences.getLong("time_offset", 0);
    }

    public void setIsGrade(String uid, boolean isGrade) {
        // The prefix and uid are joined with no separator: uid "12" gives the key "is_grade12".
        preferences.edit().putBoolean("is_grade" + uid, isGrade).apply();
    }

    public void setLogoutState(@IntRange(from = 0, to = 1) int state) {
        preferences.edit().putInt("is_logout", state).apply();
    }

    /**
     * Returns 0 when nothing is stored for the uid; this key puts a colon before the uid.
     */
    public long getNewSysMsgId(String uid) {
        return preferences.getLong("key_new_sys_msg_id:" + uid, 0);
    }

    public void setNewSysMsgId(String uid, long msgId) {
        preferences.edit().putLong("key_new_sys_msg_id:" + uid, msgId).apply();
    }


    public boolean isPlaySound(String uid) {
        // Defaults to true, so sound stays on for a uid until false is stored.
        return preferences.getBoolean("is_play_sound" + uid, true);
    }

    public boolean isRecommend(String uid) {
        return preferences.getBoolean("KEY_RECOMMEND" + uid, true);
    }

    public boolean isRecommendAd(String uid) {
        return preferences.getBoolean("KEY_RECOMMENDAD" + uid, true);
    }

    public void setRecommendAd(String uid, boolean isRecommendAd) {
        // commit blocks until the value is written; its boolean result is ignored here.
        preferences.edit().putBoolean("KEY_RECOMMENDAD" + uid, isRecommendAd).commit();
    }

    public void setRemindTime(String value, int index) {
        // Each index has its own key: index 2 writes to "remind_time2".
        preferences.edit().putString("remind_time" + index, value).commit();
    }

    public String getRemindTime(int index) {
        // An index that was never set returns "关闭".
        return preferences.getString("remind_time" + index, "关闭");
    }

    public void setRemindDialogMessage(String message) {
        preferences.edit().putString("remind_dialog_message", message).commit();
    }

    public boolean isShowedDiDiTool(){
        return preferences.getBoolean("isShowedDiDiTool", false);
    }

    public boolean isGrade(String uid) {
        return preferences.getBoolean("is_grade" + uid, false);
    }

    public void setIsPlaySound(String uid, boolean isPlaySound) {
        preferences.edit().putBoolean("is_play_sound" + uid, isPlaySound).apply();
    }

    public void setRecommend(String uid, boolean isRecommend) {
        preferences.edit().putBoolean("KEY_RECOMMEND" + uid, isRecommend).apply();
    }

    /**
     * Marks the invite-friends tip of the "me" tab as seen.
     */
    public void setInviteFriendsTip(boolean shown) {
        preferences.edit().putBoolean("invite_friends_tip", shown).apply();
    }

    /**
     * Whether the remark guide on another user's home page was shown once already.
     */
    public boolean isRemarkGuideShown() {
        return preferences.getBoolean("remark_guide_shown", false);
    }

    public void initRemarkGuide() {
        preferences.edit().putBoolean("remark_guide_shown", true).apply();
    }

    /**
     * Marks that a new private chat window with this user has messages (1) or not (0).
     */
    public void setHasNewWindow(String targetId, int hasNew) {
        preferences.edit().putInt("has_new_window" + targetId, hasNew).apply();
    }

    /**
     * Removes one stored value; true when it was written out.
     */
    public boolean remove(String key) {
        // Needs the full stored key, such as "is_grade" plus the uid, and writes synchronously
        // through commit.
        return preferences.edit().remove(key).commit();
    }

    /**
     * The API host chosen on the test screen.
     */
    public void setApi(String url) {
        preferences.edit().putString("api_url", url).apply();
    }
}
