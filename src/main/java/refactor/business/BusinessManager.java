package refactor.business;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.AppContext;

/**
 * What the refactor screens remember between runs (in preferences): guides and tips already
 * shown, the learning level chosen, reminders, the last ad and prize seen, per-user switches.
 */
public class BusinessManager {

    private static final String PREFS = "refactor_business";
    private static volatile BusinessManager sInstance;

    public static BusinessManager getInstance() {
        if (sInstance == null) {
            synchronized (BusinessManager.class) {
                if (sInstance == null) {
                    sInstance = new BusinessManager();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    // first start

    public boolean isFirstEnter() {
        return prefs().getBoolean("first_enter", true);
    }

    public void setFirstEnter(boolean firstEnter) {
        prefs().edit().putBoolean("first_enter", firstEnter).apply();
    }

    // learning level

    public void setLevelKey(String key) {
        prefs().edit().putString("level_key", key).apply();
    }

    public String getLevel() {
        return prefs().getString("level_key", "");
    }

    public String getCurrentLevel() {
        return getLevel();
    }

    public String getLevelKeys() {
        return getLevel();
    }

    public boolean isLevelChosen() {
        return prefs().getBoolean("level_chosen", false);
    }

    public void setLevelChosen(boolean chosen) {
        prefs().edit().putBoolean("level_chosen", chosen).apply();
    }

    public void setLevelChanged(boolean changed) {
        prefs().edit().putBoolean("level_changed", changed).apply();
    }

    // per-user grade switches

    public boolean isGradeEnabled(String uid) {
        return prefs().getBoolean("grade_enabled_" + uid, false);
    }

    public void setGradeEnabled(String uid, boolean enabled) {
        prefs().edit().putBoolean("grade_enabled_" + uid, enabled).apply();
    }

    public boolean isGradeSwitchOn(String uid) {
        return prefs().getBoolean("grade_switch_" + uid, false);
    }

    public void setGradeSwitch(String uid, boolean on) {
        prefs().edit().putBoolean("grade_switch_" + uid, on).apply();
    }

    // tips and guides

    public boolean isRemarkGuideShown() {
        return prefs().getBoolean("remark_guide_shown", false);
    }

    public void setRemarkGuideShown() {
        prefs().edit().putBoolean("remark_guide_shown", true).apply();
    }

    public boolean isShowBoxPoint() {
        return prefs().getBoolean("show_box_point", true);
    }

    public void setShowBoxPoint(boolean show) {
        prefs().edit().putBoolean("show_box_point", show).apply();
    }

    public boolean isVipTipShown() {
        return prefs().getBoolean("vip_tip_shown", false);
    }

    public void setVipTipShown(boolean shown) {
        prefs().edit().putBoolean("vip_tip_shown", shown).apply();
    }

    /** Whether the "membership ends in this many days" tip was shown. */
    public boolean isVipExpireTipShown(int daysLeft) {
        return prefs().getBoolean("vip_expire_tip_" + daysLeft, false);
    }

    public void setVipExpireTipShown(int daysLeft) {
        prefs().edit().putBoolean("vip_expire_tip_" + daysLeft, true).apply();
    }

    // reminders

    public long getRemindTime(String uid) {
        return prefs().getLong("remind_time_" + uid, 0);
    }

    public void saveRemindTime(String uid, long time) {
        prefs().edit().putLong("remind_time_" + uid, time).apply();
    }

    public long getBindPhoneRemindTime(String key) {
        return prefs().getLong("bind_phone_remind_" + key, 0);
    }

    public void setBindPhoneRemindTime(String key, long time) {
        prefs().edit().putLong("bind_phone_remind_" + key, time).apply();
    }

    // ads

    /** The birthday ad was shown today. */
    public void markAdShown() {
        prefs().edit().putString("birthday_ad_day", today()).apply();
    }

    public boolean isBirthdayAdShown() {
        return today().equals(prefs().getString("birthday_ad_day", ""));
    }

    /** The home ad the user closed last; it is not shown again. */
    public void onAdDismissed(String adId) {
        prefs().edit().putString("last_home_ad_id", adId).apply();
    }

    public String getLastHomeAdId() {
        return prefs().getString("last_home_ad_id", "");
    }

    // prizes and medals

    public int getPrizeId(String uid) {
        return prefs().getInt("prize_id_" + uid, 0);
    }

    public void savePrize(int prizeId, String uid) {
        prefs().edit().putInt("prize_id_" + uid, prizeId).apply();
    }

    public int getShownMedalId(String uid) {
        return prefs().getInt("shown_medal_" + uid, 0);
    }

    public void setShownMedalId(int medalId, String uid) {
        prefs().edit().putInt("shown_medal_" + uid, medalId).apply();
    }

    // account

    public String getLastLoginPhone() {
        return prefs().getString("last_login_phone", "");
    }

    public void setLastLoginPhone(String phone) {
        prefs().edit().putString("last_login_phone", phone).apply();
    }

    public String getUserType() {
        return prefs().getString("user_type", "");
    }

    public void saveUserType(String type) {
        prefs().edit().putString("user_type", type).apply();
    }

    /** The push alias the device is registered under. */
    public void saveAlias(String alias) {
        prefs().edit().putString("push_alias", alias).apply();
    }

    /** The contacts (identified by their key) were uploaded for the user. */
    public void reportUpload(String contactsKey, String uid) {
        prefs().edit().putString("contacts_uploaded_" + uid, contactsKey).apply();
    }
}
