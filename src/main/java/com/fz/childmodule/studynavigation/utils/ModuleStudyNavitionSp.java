/*
 * Stores this module's small flags in the private SharedPreferences file "module_main_course". The
 * preferences object is static and is set only by init(Context), so init must run before any
 * instance method is called. getInstance lazily creates one shared instance. The dub grade type
 * and the free-AI timestamp are keyed per logged-in user's uid, the report flag per task id, and
 * first-access flags per caller key and value.
 */
package com.fz.childmodule.studynavigation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.lib.utils.FZUtils;

public class ModuleStudyNavitionSp {

    public static ModuleStudyNavitionSp INSTANCE;
    public static SharedPreferences mPreferences;

    public static final String KEY_LOGIN_TYPE = "key_login_type";
    public static final String KEY_TIME_OFFSET = "timecccc";

    public static final String KEY_LAST_UID = "key_last_uid";
    public static final String KEY_NEW_SYS_MSG_ID = "key_new_sys_msg_id";
    public static final String KEY_INVITE_URL = "key_invite_url";
    public static final String KEY_REMARK_GUIDE = "key_remark_guide";
    public static final String KEY_INVITE_REMIND = "key_invite_remind";
    public static final String KEY_INVITE_FRIENDS = "key_invite_friends";
    public static final String KEY_IS_FIRST_LOAD_REPORT = "first_load_report";
    public static final String KEY_IS_GRADE = "is_grade";
    public static final String DUB_FREE_AI_KEY = "dub_free_ai_key";
    public static final String DUB_GRADE_TYPE_KEY = "dub_grade_type";

    public static ModuleStudyNavitionSp getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ModuleStudyNavitionSp();
        }
        return INSTANCE;
    }

    public static void init(Context context) {
        mPreferences = context.getSharedPreferences("module_main_course",Context.MODE_PRIVATE);
    }

    public void saveDubGradeType(int type){
        // The key is suffixed with the current user's uid, e.g. "dub_grade_type_123" for uid 123,
        // so each account keeps its own value. The getter below defaults to 1 when nothing is
        // saved.
        String key = DUB_GRADE_TYPE_KEY + "_" + StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid;
        mPreferences.edit().putInt(key, type).apply();
    }

    public int getDubGradeType() {
        String key = DUB_GRADE_TYPE_KEY + "_" + StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid;
        return mPreferences.getInt(key, 1);
    }

    public void setIsFirstLoadReport(String task_id, boolean isFirstLoad) {
        // Key and task id are joined without a separator: task "42" gives "first_load_report42".
        // An unsaved task reads as false.
        mPreferences.edit().putBoolean(KEY_IS_FIRST_LOAD_REPORT + task_id, isFirstLoad).apply();
    }

    public boolean getIsFirstLoadReport(String task_id) {
        return mPreferences.getBoolean(KEY_IS_FIRST_LOAD_REPORT + task_id, false);
    }

    /**
     * Returns true only on the first call for a given key and value, e.g. "guide" and 3 give key
     * "guide3". The false flag is written with commit, so it is on disk before the method returns.
     */
    public boolean isFirstAccess(String key, int value) {
        boolean result = mPreferences.getBoolean(key + value, true);
        mPreferences.edit().putBoolean(key + value, false).commit();
        return result;
    }

    public boolean canDubAiFree() {
        String key = DUB_FREE_AI_KEY + "_" + StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid;
        long time = mPreferences.getLong(key, 0);
        if (time == 0) { // 这里没有点击过，让用户可以点击
            return true;
        }
        // A saved time of 0 means the user never used the free trial. Otherwise the trial is
        // available again once getDaysDiff reports at least one day between now and the saved
        // time.
        int distanceDay = FZUtils.getDaysDiff(System.currentTimeMillis(), time);
        return distanceDay >= 1;
    }

    public void saveDubAiFree() {
        String key = DUB_FREE_AI_KEY + "_" + StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid;
        mPreferences.edit().putLong(key, System.currentTimeMillis()).commit();
    }
}
