/*
 * Keeps home screen flags in the private "pre_home_setting" SharedPreferences, mostly keyed or
 * filtered by user id. init must run once before any other method, because every getter and setter
 * reads prefs. The shown-ad and sign-tag records are Gson JSON tagged with the day of year they
 * were written. A record from another day counts as empty, and the next save replaces it. All
 * writes use apply().
 */
package com.fz.module.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.module.main.data.bean.HomeAdFilter;
import com.fz.module.main.data.bean.HomeSignTagFilter;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PreferenceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the shared instance. The constructor is public, so each extra instance needs its own
     * init call.
     */
    public static PreferenceHelper instance = new PreferenceHelper();
    public SharedPreferences prefs;

    public PreferenceHelper() {
    }

    public void init(Context context) {
        // Only the first call opens the store. Later calls, even with a different Context, keep
        // the first one.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32057, new Class[]{Context.class}, Void.TYPE).isSupported || this.prefs != null) {
            return;
        }

        this.prefs = context.getSharedPreferences("pre_home_setting", Context.MODE_PRIVATE);
    }

    public int getLatestPrice(String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 32062, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The key is per item, for example "key_latest_price:" plus uid. Returns 0 when nothing is
        // saved yet.
        return this.prefs.getInt("key_latest_price:" + uid, 0);
    }

    public boolean hasShowHomeAd(String adId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adId}, this, changeQuickRedirect, false, 32061, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        HomeAdFilter homeAdFilter = null;
        // The record is one JSON object: the dayOfYear it was written on, plus a list of (uid,
        // adId) items shown that day.
        String string = this.prefs.getString("KEY_SHOW_HOME_AD_FLAG", "");
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        try {
            homeAdFilter = new Gson().fromJson(string, HomeAdFilter.class);
        } catch (Exception e) {
            FZLogger.debug("PreferenceHelper", "hasShowHomeAd error == " + e.getMessage());
            this.prefs.edit().putString("KEY_SHOW_HOME_AD_FLAG", "").apply();
        }
        if (homeAdFilter == null) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // A record from another day, or one with no items, means no ad counts as shown today.
        if (calendar.get(Calendar.DAY_OF_YEAR) != homeAdFilter.dayOfYear || Utils.isListEmpty(homeAdFilter.filterItems)) {
            return false;
        }

        for (HomeAdFilter.FilterItem filterItem : homeAdFilter.filterItems) {
            // A match needs both the ad id and the current user's uid. Each account on the device
            // is therefore tracked separately for the same ad.
            if (filterItem.adId.equals(adId) && ProviderManager.getInstance().getUser().uid == filterItem.uid) {
                return true;
            }
        }
        return false;
    }

    public void saveHomeAdShown(String adId) {
        if (PatchProxy.proxy(new Object[]{adId}, this, changeQuickRedirect, false, 32060, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        HomeAdFilter homeAdFilter = null;
        String string = this.prefs.getString("KEY_SHOW_HOME_AD_FLAG", "");
        FZLogger.debug("PreferenceHelper", "filterStr == " + string);
        // Parse errors are ignored here, and the record is rebuilt below as if none existed.
        if (!TextUtils.isEmpty(string)) {
            try {
                homeAdFilter = new Gson().fromJson(string, HomeAdFilter.class);
            } catch (Exception e) {
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (homeAdFilter == null) {
            homeAdFilter = new HomeAdFilter();
            homeAdFilter.dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        }
        FZLogger.debug("PreferenceHelper", "adFilter.dayOfYear == " + homeAdFilter.dayOfYear);
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        HomeAdFilter.FilterItem filterItem = new HomeAdFilter.FilterItem();
        filterItem.uid = ProviderManager.getInstance().getUser().uid;
        filterItem.adId = adId;
        // On the same day the item is appended to today's list. On another day the old list is
        // dropped and restarted with this item. For example, a record for day 40 saved again on
        // day 41 becomes dayOfYear 41 with one item.
        if (dayOfYear == homeAdFilter.dayOfYear) {
            if (homeAdFilter.filterItems == null) {
                homeAdFilter.filterItems = new ArrayList<>();
            }
            homeAdFilter.filterItems.add(filterItem);
        } else {
            homeAdFilter.dayOfYear = dayOfYear;
            homeAdFilter.filterItems = new ArrayList<>();
            homeAdFilter.filterItems.add(filterItem);
        }
        String json = new Gson().toJson(homeAdFilter);

        FZLogger.debug("PreferenceHelper", "gsonString == " + json);
        // apply() writes to disk in the background, but the in-memory preferences hold the new
        // value at once, so hasShowHomeAd sees it straight away.
        this.prefs.edit().putString("KEY_SHOW_HOME_AD_FLAG", json).apply();
    }

    public void saveLatestPrice(int prizeId, String uid) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(prizeId), uid}, this, changeQuickRedirect, false, 32063, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // It is written under the same per-uid key that getLatestPrice reads.
        this.prefs.edit().putInt("key_latest_price:" + uid, prizeId).apply();
    }

    public void setDialogPetSpaceShown(boolean shown, String uid) {
        // The boolean is turned into a byte only for the hook's argument array; the stored value
        // is the boolean itself. The key joins the prefix and uid, for example
        // "isDialogPetSpace_42".
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(shown ? (byte) 1 : 0), uid}, this, changeQuickRedirect, false, 32067, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.prefs.edit().putBoolean("isDialogPetSpace_" + uid, shown).apply();
    }

    /**
     * Whether the pet space notice has been shown to this user (uid as text).
     */
    public boolean isDialogPetSpaceShown(String uid) {
        return this.prefs.getBoolean("isDialogPetSpace_" + uid, false);
    }

    public void setBoxPointVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 32068, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The value is stored as given. The reader defaults to true when nothing is saved yet.
        this.prefs.edit().putBoolean("key_box_point_visible", visible).apply();
    }

    /** Whether the treasure box hint dot shows; it does until the box screen is opened. */
    public boolean isBoxPointVisible() {
        return this.prefs.getBoolean("key_box_point_visible", true);
    }

    public boolean hasSignTagShown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32070, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        HomeSignTagFilter homeSignTagFilter = null;
        // This uses the same day-tagged scheme as the ad record, but it holds a list of uids
        // rather than (uid, adId) pairs. addSignTag writes it.
        String string = this.prefs.getString("KEY_SHOW_SING_TAG", "");
        try {
            homeSignTagFilter = new Gson().fromJson(string, HomeSignTagFilter.class);
        } catch (Exception e) {
            // Unreadable JSON is overwritten with an empty string, so later calls don't meet the
            // same broken record.
            this.prefs.edit().putString("KEY_SHOW_SING_TAG", "").apply();
        }
        if (homeSignTagFilter == null) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // A record from another day or an empty uid list means the tag has not been shown today.
        if (calendar.get(Calendar.DAY_OF_YEAR) != homeSignTagFilter.dayOfYear || Utils.isListEmpty(homeSignTagFilter.uidList)) {
            return false;
        }

        for (Integer num : homeSignTagFilter.uidList) {
            if (ProviderManager.getInstance().getUser().uid == num.intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the sign tag shown today for the current user (the record read by hasSignTagShown);
     * a record of another day is replaced.
     */
    public void addSignTag() {
        HomeSignTagFilter homeSignTagFilter = null;
        try {
            homeSignTagFilter = new Gson().fromJson(this.prefs.getString("KEY_SHOW_SING_TAG", ""), HomeSignTagFilter.class);
        } catch (Exception e) {
        }
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A missing, unreadable or list-less record, or one from another day, is replaced with an
        // empty record for today. So no uids carry over to a new day.
        if (homeSignTagFilter == null || homeSignTagFilter.dayOfYear != dayOfYear || homeSignTagFilter.uidList == null) {
            homeSignTagFilter = new HomeSignTagFilter();
            homeSignTagFilter.dayOfYear = dayOfYear;
            homeSignTagFilter.uidList = new ArrayList<>();
        }
        int uid = ProviderManager.getInstance().getUser().uid;
        // The contains check keeps each uid once. Calling addSignTag twice in one day stores the
        // user a single time.
        if (!homeSignTagFilter.uidList.contains(uid)) {
            homeSignTagFilter.uidList.add(uid);
        }
        this.prefs.edit().putString("KEY_SHOW_SING_TAG", new Gson().toJson(homeSignTagFilter)).apply();
    }

    /**
     * The user closed the home page's floating advert: it stays closed for the rest of the day.
     */
    public void saveHomeFloatAdCloseTime() {
        this.prefs.edit().putLong("KEY_HOME_FLOAT_AD_CLOSE_TIME", System.currentTimeMillis()).apply();
    }

    /**
     * True when the floating advert was closed today.
     */
    public boolean isHomeFloatAdClosed() {
        long closeTime = this.prefs.getLong("KEY_HOME_FLOAT_AD_CLOSE_TIME", 0L);
        // 0 is the default when nothing is saved, so no stored close time means not closed.
        if (closeTime <= 0L) {
            return false;
        }
        Calendar closed = Calendar.getInstance();
        closed.setTimeInMillis(closeTime);
        Calendar now = Calendar.getInstance();
        // Year and day of year must both match, so a close on day 40 of one year does not count on
        // day 40 of the next. The fields come from the device's default time zone.
        return closed.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && closed.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The feed's guide overlay shows once: true the first time asked, false from then on.
     */
    public boolean shouldShowHotFragmentGuide() {
        if (this.prefs.getBoolean("KEY_HOT_FRAGMENT_GUIDE_SHOWN", false)) {
            return false;
        }
        // The flag is saved before true is returned. The one showing is used up by this call,
        // whether or not the guide actually appears.
        this.prefs.edit().putBoolean("KEY_HOT_FRAGMENT_GUIDE_SHOWN", true).apply();
        return true;
    }
}
