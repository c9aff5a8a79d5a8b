/*
 * Holds app-wide constants: database names and versions, file and preference key names, values
 * read through Utils.getMetaData, and the API base URL. It implements five constant interfaces, so
 * their fields can also be reached through ChildConstants. IS_RELEASE, API_URL and unity_project
 * are non-final. changeApiUrl and the deprecated setApiUrl change API_URL only while IS_RELEASE is
 * false, and getApiUrl reads it back. Each getH5 method returns a fixed page address, choosing the
 * test one when its flag is true.
 */
package com.fz.lib.childbase.data;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.data.javaimpl.IIntentKey;
import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Keeps this class from being removed or renamed when the build shrinks code.
 */
@Keep
public class ChildConstants implements IThridConstants, IFileConstants, IBroadCastConstants, PreferenceConstants, IIntentKey {
    public static final String AT_ALL = "ALL";
    public static final String DATABASE_NAME = "exampleApp.db";
    public static final String DATABASE_STUDY_NAME = "examplestudyApp.db";
    public static final int DATABASE_STUDY_VERSION = 9;
    public static final int DATABASE_VERSION = 9;
    public static final String FILE_CLAZZ_NOTICE = "clazz_notices";
    public static final String FILE_JSON_CACHE = "file_json_cache";
    public static final String FILE_SETTING = "file_setting";
    public static final String FILE_TEMP = "file_temp";
    public static final String FILE_VERSION = "file_version";
    public static final int GUSTER_UID = 0;
    public static final String KEY_AUTO_PLAY_IN_WIFI = "key_auto_play_in_wifi";
    public static final String KEY_CLAZZ_LATEST_NOTICE = "clazz_latest_notice";
    public static final String KEY_CLAZZ_NOTICE_NUM = "clazz_notice_num";
    public static final String KEY_CLAZZ_REMIND_HOMEWORK = "clazz_remind_homework";
    public static final String KEY_CLAZZ_WHOLE_NOTICE = "clazz_whole_notice";
    public static final String KEY_COMMENT_NOTIFY = "key_comment_notify";
    public static final String KEY_DUB_RESULT = "key_dub_result";
    public static final String KEY_GROUPTYPES = "key_grouptypes";
    public static final String KEY_GROUP_NOTIFY = "key_group_notify";
    public static final String KEY_IS_ENTER_DUB_ACTIVITY = "key_is_enter_dub_activity";
    public static final String KEY_IS_LOCAL = "key_is_local";
    public static final String KEY_LAST_USER_ID = "key_last_user_id";
    public static final String KEY_LATEST_DUBBING_COURSE = "key_latest_dubbing_course";
    public static final String KEY_MY_DUB_ADD = "key_my_dub_add";
    public static final String KEY_NUM_EXTRA = "key_num_extra";
    public static final String KEY_NUM_VALUE = "key_num_value";
    public static final String KEY_PRIVATE_TALK_NOTIFY = "key_private_talk_notify";
    public static final String KEY_SHOWS_NOTIFY = "key_shows_notify";
    public static final String KEY_SYSTEM_NOTIFY = "key_system_notify";
    public static final String KEY_UNFINISHED_COURSE = "key_unfinished_course";
    public static final String PRIVATE_MSG_UNREAD = "private_msg_unread";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These values are computed once, when the class is initialized, by calling Utils.getMetaData
     * with a key and the literal given as the second argument. Being static final, they do not
     * change afterwards.
     */
    public static final String APPLICATION_NAME = Utils.getMetaData("APPLICATION_NAME", "demo_child");
    public static final String PACKAGENAME = Utils.getMetaData("PACKAGENAME", "com.example.child.app");
    public static final String APP_NAME_CN = Utils.getMetaData("APP_NAME_CN", "示例应用");

    /**
     * app 是否为发布版本
     */
    public static boolean IS_RELEASE = true;
    public static final String API_URL_DEBUG = Utils.getMetaData("API_URL_DEBUG", "http://api-test.example");
    public static final String API_URL_RELEASE = Utils.getMetaData("API_URL_RELEASE", "https://api.example");
    public static final String API_URL_PRETEST = Utils.getMetaData("API_URL_PRETEST", "https://api-pretest.example");
    /**
     * API_URL starts as the release address. It must stay declared after API_URL_RELEASE, because
     * that field is set by a method call during static initialization and would still be null if
     * read earlier.
     */
    public static String API_URL = API_URL_RELEASE;

    public static final String LOGO_URL_QPY = "https://img.example/2019-08-08%2F5d4bcfc74c3d6.jpg";
    public static final String LOGO_URL_KID = "https://img.example/2019-09-27%2F5d8db33e6ef0f.jpg";
    public static String unity_project = "";

    /**
     * Does nothing while IS_RELEASE holds its initial value of true. For example,
     * changeApiUrl(API_URL_DEBUG) then leaves API_URL equal to API_URL_RELEASE, so IS_RELEASE must
     * be set to false first.
     */
    public static void changeApiUrl(String url) {
        if (IS_RELEASE) return;

        API_URL = url;
    }

    /**
     * Returns API_URL as last set, so it reflects any earlier changeApiUrl call that passed the
     * release check.
     */
    public static String getApiUrl() {
        return API_URL;
    }

    /**
     * 非线上环境可切换 url
     */
    @Deprecated
    public static void setApiUrl(String url) {
        // Delegates, so the same release check applies.
        changeApiUrl(url);
    }

    /**
     * Like the getH5 methods below, returns the test page over http when isTest is true and the
     * production page over https otherwise.
     */
    public static String getH5MagicSc(boolean isTest) {
        if (isTest) {
            return "http://mga-test.example/index.html";
        }

        return "https://mga.example/index.html";
    }

    public static String getH5PetZone(boolean isTest) {
        if (isTest) {
            return "http://wgame-test.example/web/index.html";
        }
        return "https://wgame.example/web/index.html";
    }

    public static String getH5PetTask(boolean isTest) {
        if (isTest) {
            return "http://wgame-test.example/web/index.html?type=4";
        }
        return "https://wgame.example/web/index.html?type=4";
    }

    public static String getH5LogOffAccount(boolean isTest) {
        if (isTest) {
            return "http://cwap-test.example/cancellation";
        }
        return "https://cwap.example/cancellation";
    }

    public static String getH5MagicScNavi(boolean isTest) {
        if (isTest) {
            return "http://cwap-test.example/magicSchool/introduce";
        }
        return "https://cwap.example/magicSchool/introduce";
    }
}
