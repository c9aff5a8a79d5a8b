/*
 * Wraps one private SharedPreferences file as a single shared instance that holds app flags,
 * server settings, location, ad counters and per-user reminder settings. init must run once with a
 * Context before any getter or setter, because every one of them goes through mSpCommon. Some keys
 * are fixed constants, and some get the current user's uid from ProviderManager added to them. The
 * reminder settings go through putWithUid and getWithUid, which put an explicit user id in front
 * of the key. Depending on the method, writes use commit, which is synchronous, or apply, which is
 * asynchronous.
 */
package com.fz.childdubbing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childdubbing.data.bean.InsExposure;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.push.PushPlatform;
import com.google.gson.Gson;

import java.util.Calendar;

public class PreferenceHelper {

    public static final String KEY_CONTROL_TRACK = "key_control_track";

    /**
     * Name of the preferences file opened in init; every key below lives in this one file.
     */
    public static final String PRE_COMMON = "pre_common";// 想存储文件的名字
    /**
     * 拼接后的url
     */
    public static final String KEY_SERVER_PATH = "server_path";
    /*已经移动旧数据*/
    public static final String KEY_IS_MOVED_OLD_DATA = "is_moved_old_draftBox";

    public static final String KEY_SER_TIME_OFFSET = "ser_time_offset";


    public static final String KEY_IS_NEED_INIT_ONE_KEY = "is_need_init_one_key";
    /**
     * 个推别名是否被设置
     */
    public static final String GETUI_ALIAS_SET_KEY = "getui_alias_set_key";
    /**
     * 极光推送别名是否被设置
     */
    public static final String JPUSH_ALIAS_SET_KEY = "jpush_alias_set_key";

    /**
     * 是否已初始化同盾
     */
    public static final String KEY_TONG_DUN = "init_tong_dun";

    /**
     * 自动登陆的时间
     */
    public static final String KEY_AUTO_LOGIN_TIME = "auto_login_time";

    /**
     * 是否已经显示过广告窗口
     */
    public static final String KEY_SHOW_AD_DIALOG = "KEY_SHOW_AD_DIALOG";
    public static final String KEY_BOOK_ID = "KEY_BOOK_ID";
    public static final String KEY_CLIENT_TP = "KEY_CLIENT_IP";
    /**
     * Created eagerly and returned by getInstance; it cannot be used until init sets mSpCommon.
     */
    public static PreferenceHelper preferenceHelper = new PreferenceHelper();
    /**
     * 保存用户选择的pad类型
     */
    public static final String KEY_SAVE_USER_PAD = "save_user_pad";
    /**
     * 保存用户所在的区域编码
     */
    public static final String AREA = "app_area";
    /**
     * 保存用户GPS定位的纬度
     */
    public static final String LAT = "app_lat";
    /**
     * 保存用户GPS定位的经度
     */
    public static final String LON = "app_lon";
    public static final String TAG = "PreferenceHelper";

    /**
     * 广告倒计时
     */
    public static final String KEY_ADVERT_SECOND = "KEY_ADVERT_SECOND";
    public static final String KEY_INSEXPOSURE = "KEY_INSEXPOSURE";


    /**
     * Null until init runs, and every accessor dereferences it.
     */
    public SharedPreferences mSpCommon;

    public static PreferenceHelper getInstance() {
        return preferenceHelper;
    }

    /**
     * MODE_PRIVATE limits the file to this app; calling init again replaces the handle with one
     * for the same named file.
     */
    public void init(Context context) {
        mSpCommon = context.getSharedPreferences(PRE_COMMON,
                Context.MODE_PRIVATE);
    }

    public void saveMovedOldData() {
        // commit writes synchronously, so the flag is stored before this method returns.
        mSpCommon.edit().putBoolean(KEY_IS_MOVED_OLD_DATA, true).commit();
    }

    public boolean isMovedOldData() {
        return mSpCommon.getBoolean(KEY_IS_MOVED_OLD_DATA, false);
    }

    public String getArea() {
        // Returns "0" when no area code has been saved.
        return mSpCommon.getString(AREA, "0");
    }

    /**
     * Index 0 holds latitude and index 1 longitude. Missing values default to "0" and so give 0.0.
     * If parsing the latitude fails, both entries stay 0.0; if only the longitude fails, the
     * latitude keeps its parsed value, because the exception is swallowed.
     */
    public double[] getLonLat() {
        double[] lonLat = new double[2];
        try {
            String lat = mSpCommon.getString(LAT, "0");
            String lon = mSpCommon.getString(LON, "0");
            lonLat[0] = Double.parseDouble(lat);
            lonLat[1] = Double.parseDouble(lon);
        } catch (Exception e) {

        }
        return lonLat;
    }

    public void saveSerTimeOffset(long offset) {
        mSpCommon.edit().putLong(KEY_SER_TIME_OFFSET, offset).commit();
    }

    public long getSerTimeOffset() {
        // Defaults to 0 when no offset has been saved.
        return mSpCommon.getLong(KEY_SER_TIME_OFFSET, 0);
    }

    public void setNeedInitOneKey(boolean needInitOneKey) {
        mSpCommon.edit().putBoolean(KEY_IS_NEED_INIT_ONE_KEY, needInitOneKey).commit();
    }

    public boolean isNeedInitOneKey() {
        return mSpCommon.getBoolean(KEY_IS_NEED_INIT_ONE_KEY, false);
    }

    public boolean isSetedPushAlials(@PushPlatform String platform) {
        // Reads the current user's uid, so ProviderManager must have a user when this is called.
        // The key is the platform flag name, "_" and that uid.
        int userid = ProviderManager.getInstance().getUser().uid;
        String key = null;
        if (platform.equals("GETUI")) {
            key = CommonHelper.concatStringInt(GETUI_ALIAS_SET_KEY + "_", userid);
        } else if (platform.equals("JPUSH")) {
            key = CommonHelper.concatStringInt(JPUSH_ALIAS_SET_KEY + "_", userid);
        }

        // For a platform other than the two checked strings, key stays null; a flag that was never
        // saved reads as false.
        return mSpCommon.getBoolean(key, false);
    }

    /**
     * Here the key is the platform flag name, "_" and the alias string itself. An empty or null
     * alias returns early and writes nothing.
     */
    public void savePushAlials(@PushPlatform String platform, String alials) {
        String key = null;
        if (TextUtils.isEmpty(alials)) {
            return;
        }
        if (platform.equals("GETUI")) {
            key = CommonHelper.concatTwoStrings(GETUI_ALIAS_SET_KEY + "_", alials);
        } else if (platform.equals("JPUSH")) {
            key = CommonHelper.concatTwoStrings(JPUSH_ALIAS_SET_KEY + "_", alials);
        }

        CommonHelper.putBooleanApply(mSpCommon, key, true);
    }


    public boolean getTrackControl() {
        return mSpCommon.getBoolean(KEY_CONTROL_TRACK, false);
    }

    public void saveTrackControl(boolean isTrack) {
        CommonHelper.putBooleanApply(mSpCommon, KEY_CONTROL_TRACK, isTrack);
    }

    public void setServerPath(String serverPath) {
        mSpCommon.edit().putString(KEY_SERVER_PATH, serverPath).apply();
    }

    public String getServerPath() {
        // Falls back to a built-in test address when no server path has been set.
        return mSpCommon.getString(KEY_SERVER_PATH, "http://api-test.example");
    }

    public void saveClientIp(String clientIp) {
        mSpCommon.edit().putString(KEY_CLIENT_TP, clientIp).apply();
    }

    public String getClientIp() {
        return mSpCommon.getString(KEY_CLIENT_TP, "");
    }

    public boolean getIsOpenedTool() {
        return mSpCommon.getBoolean("isShowedDiDiTool", false);
    }

    public void setIsOpenedTool(boolean bln) {
        CommonHelper.putBooleanApply(mSpCommon, "isShowedDiDiTool", bln);
    }

    public boolean isFristLoadSplash() {
        // Defaults to true, so the first launch reads as a first splash load until false is stored
        // through setIsFristLoadSplash.
        return mSpCommon.getBoolean("isFristLoadSplash", true);
    }

    public void setIsFristLoadSplash(boolean value) {
        CommonHelper.putBooleanApply(mSpCommon, "isFristLoadSplash", value);
    }


    public void setAutoLoginTime(long time) {
        mSpCommon.edit().putLong(KEY_AUTO_LOGIN_TIME, time).apply();
    }

    public long getAutoLoginTime() {
        return mSpCommon.getLong(KEY_AUTO_LOGIN_TIME, 0);
    }

    public boolean getIsShowAdDialog(String matirlId) {
        // The material id is appended straight to the constant with no separator. Ids never saved
        // default to true.
        return mSpCommon.getBoolean(KEY_SHOW_AD_DIALOG + matirlId, true);
    }

    public void setIsShowAdDialog(String matirlId, boolean showAd) {
        mSpCommon.edit().putBoolean(KEY_SHOW_AD_DIALOG + matirlId, showAd).commit();
    }

    public void setPicBookId(String bookId) {
        // The key is built from KEY_BOOK_ID and the current uid, so each user keeps a separate
        // book id; getPicBookId builds the same key to read it back.
        mSpCommon.edit().putString(CommonHelper.newBuilderOf(KEY_BOOK_ID).append(ProviderManager.getInstance().getUser().uid).toString(), bookId).apply();
    }

    public String getPicBookId() {
        return mSpCommon.getString(CommonHelper.newBuilderOf(KEY_BOOK_ID).append(ProviderManager.getInstance().getUser().uid).toString(), "");
    }

    public void setPadLogin(String padLogin) {
        mSpCommon.edit().putString(KEY_SAVE_USER_PAD, padLogin).apply();
    }

    public String getIsPadLogin() {
        return mSpCommon.getString(KEY_SAVE_USER_PAD, "");
    }

    /**
     * 读取ins广告播放次数
     */
    public int getInsSplashCount() {
        // getInsExposure is called twice here, once for the log line and once for the returned
        // count.
        FZLogger.debug(TAG, getInsExposure().toString());
        return getInsExposure().count;
    }

    /**
     * ins广告播放次数加1
     */
    public void addInsSplashCount() {
        int uid = ProviderManager.getInstance().getUser().uid;
        InsExposure insExposure = getInsExposure();
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_YEAR);

        // The count is kept per day of the year. For example, with a stored dayOfYear of 100 and a
        // count of 3, a call on day 100 makes the count 4, while a call on day 101 sets dayOfYear
        // to 101 and the count to 1.
        if (today != insExposure.dayOfYear) {
            insExposure.dayOfYear = today;
            insExposure.count = 1;
        } else {
            insExposure.count++;
        }

        FZLogger.debug(TAG, insExposure.toString());

        // Saved as Gson JSON under a key made from KEY_INSEXPOSURE, "_" and the uid, written
        // asynchronously through apply.
        mSpCommon.edit().putString(CommonHelper.concatStringInt(KEY_INSEXPOSURE + "_", uid), new Gson().toJson(insExposure)).apply();
    }

    private InsExposure getInsExposure() {
        int uid = ProviderManager.getInstance().getUser().uid;
        // If nothing is stored for this uid, the string is empty and a new InsExposure is returned
        // instead of parsing.
        String insString = mSpCommon.getString(KEY_INSEXPOSURE + "_" + uid, "");
        if (TextUtils.isEmpty(insString)) {
            return new InsExposure();
        }

        InsExposure insExposure = new Gson().fromJson(insString, InsExposure.class);

        return insExposure;
    }


    public void setAdSecond(int second) {
        CommonHelper.logInfoInt("保存广告倒计时:", second, "PreferenceHelper");
        mSpCommon.edit().putInt(KEY_ADVERT_SECOND, second).apply();
    }

    public int getAdSecond() {
        // The countdown defaults to 5 when none has been saved.
        return mSpCommon.getInt(KEY_ADVERT_SECOND, 5);
    }

    public boolean isInitTongDun() {
        return mSpCommon.getBoolean(KEY_TONG_DUN, false);
    }

    public void setIsInitTongDun(boolean isShow) {
        CommonHelper.putBooleanApply(mSpCommon, KEY_TONG_DUN, isShow);
    }

    /**
     * 拼接带用户id的key
     */

    private String appenKeyWithUid(int userId, String keyPrex) {
        // For example, userId 7 with "magic_finish" gives "uid_7_key_magic_finish". putWithUid and
        // getWithUid both build keys here, so reads and writes for the same user and name match.
        return "uid_" + userId + "_key_" + keyPrex;
    }

    /**
     * 获取用户魔法时间小时
     */
    public int getRemindHour(int userId) {
        // If nothing has been saved for this user, the hour is 20 and the minute, below, is 0.
        return getInt(userId, "magic_remind_time_hour", 20);
    }

    public void setRemindHour(int userId, int hour) {
        putWithUid(userId, "magic_remind_time_hour", hour);
    }

    /**
     * 获取用户魔法时间分钟
     */
    public int getRemindMinute(int userId) {
        return getInt(userId, "magic_remind_time_minute", 0);
    }

    public void setRemindMinute(int userId, int minute) {
        putWithUid(userId, "magic_remind_time_minute", minute);
    }

    /**
     * 获取用户魔法时间字符串
     */
    public String getRemindTime(int userId) {
        return getString(userId, "magic_remind_time_string", "08:00 下午");
    }

    /**
     * 设置用户魔法时间字符串
     */
    public void setRemindTime(int userId, String time) {
        // An empty or null time is ignored, so the previously saved string is kept.
        if (!TextUtils.isEmpty(time)) {
            putWithUid(userId, "magic_remind_time_string", time);
        }
    }

    public void setRemindTimeHourMinute(int userId, int hour, int minute) {
        // Each setter opens its own editor and calls apply, so the hour and the minute are two
        // separate writes.
        setRemindHour(userId, hour);
        setRemindMinute(userId, minute);
    }

    /**
     * 获取用户周几是否打开提醒
     */
    public boolean getRemindDay(int userId, String keyPrex) {
        // keyPrex is used as the whole key name after the uid prefix; a day that was never saved
        // reads as enabled.
        return getBoolean(userId, keyPrex, true);
    }

    public void setRemindDay(int userId, String keyPrex, boolean isOpen) {
        putWithUid(userId, keyPrex, isOpen);
    }


    /**
     * 获取用户是否已经展示魔法结束界面
     */
    public boolean getRemindFinish(int userId) {
        return getBoolean(userId, "magic_finish", false);
    }

    public void setRemindFinish(int userId, boolean isFinish) {
        putWithUid(userId, "magic_finish", isFinish);
    }

    /**
     * 存储带userId的数据
     */

    public void putWithUid(int userId, String key, Object value) {
        // The runtime type of value picks the editor's put method. Any other type is stored as its
        // toString and must be read back as a String.
        SharedPreferences.Editor editor = mSpCommon.edit();
        key = appenKeyWithUid(userId, key);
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
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk asynchronously, but readers of mSpCommon see the new value at once.
        editor.apply();
    }

    public String getString(int userId, String key, String defVal) {
        return (String) getWithUid(userId, key, defVal);
    }

    public int getInt(int userId, String key, int defVal) {
        // Unboxes the Integer that getWithUid returns; if a value of another type is stored under
        // that key, SharedPreferences throws ClassCastException.
        return (int) getWithUid(userId, key, defVal);
    }

    public boolean getBoolean(int userId, String key, boolean defVal) {
        return (boolean) getWithUid(userId, key, defVal);
    }

    public float getFloat(int userId, String key, float defVal) {
        return (float) getWithUid(userId, key, defVal);
    }

    public long getLong(int userId, String key, long defVal) {
        return (long) getWithUid(userId, key, defVal);
    }

    /**
     * The runtime type of defVal picks the getter, so each typed wrapper above reaches the
     * matching SharedPreferences method. A default of any other type reads a String with a null
     * default.
     */
    public Object getWithUid(int userId, String key, Object defVal) {
        key = appenKeyWithUid(userId, key);
        if (defVal instanceof String) {
            return mSpCommon.getString(key, (String) defVal);
        } else if (defVal instanceof Integer) {
            return mSpCommon.getInt(key, (Integer) defVal);
        } else if (defVal instanceof Boolean) {
            return mSpCommon.getBoolean(key, (Boolean) defVal);
        } else if (defVal instanceof Float) {
            return mSpCommon.getFloat(key, (Float) defVal);
        } else if (defVal instanceof Long) {
            return mSpCommon.getLong(key, (Long) defVal);
        } else {
            return mSpCommon.getString(key, null);
        }
    }
}
