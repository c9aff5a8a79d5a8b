/*
 * Stores picture-book settings in a per-module preference store, and every read and write passes
 * PicBookSDK's current uid along with its key. getInstance creates one shared instance lazily.
 * init must run before any getter or setter, because prefs is only assigned there and is null
 * until then. The daily smart-analysis count is written as a JSON record that holds the day of
 * year and a count; setTodayConsumeCount reads the current count through getTodayConsumeCount and
 * writes it back one higher.
 */
package com.fz.childmodule.picbook.utils;

import android.content.Context;

import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.data.bean.AnalysisFree;
import com.fz.childmodule.picbook.data.cons.IPreferConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.PreferenceHelperFactory;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;
import java.util.Date;

/**
 * desc   : 绘本sp
 */
public class PicBookPrefer implements IPreferConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PreferenceHelper prefs;

    public static PicBookPrefer instance;

    public static PicBookPrefer getInstance() {
        // When changeQuickRedirect is set and reports this call as handled, its result is returned
        // and the body is skipped; getInstance, init, getPicBookId and getTodayConsumeCount all
        // open with this guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21008, new Class[0],
                PicBookPrefer.class);
        if (result.isSupported) {
            return (PicBookPrefer) result.result;
        }
        if (instance == null) {
            synchronized (PicBookPrefer.class) {
                instance = new PicBookPrefer();
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 21009, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Calling init a second time replaces prefs, so later reads and writes use the newly
            // created store.
            prefs = PreferenceHelperFactory.createForSubModule(context, "PIC_BOOK");
        }
    }

    /**
     * 获取绘本id
     */
    public String getPicBookId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21020, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" when no id has been saved for the current uid.
        return prefs.getString(PicBookSDK.getInstance().getUid(), "KEY_PICBOOK_ID", "");
    }

    /**
     * 获取今天缓存的智能解析次数
     */
    public int getTodayConsumeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21013, new Class[0],
                Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AnalysisFree free = null;
        try {
            String json = prefs
                    .getString(PicBookSDK.getInstance().getUid(), "KEY_ANALYSIS_FREE", "");
            // Parse errors are swallowed, so a record that cannot be read, or one that parses to
            // null, leaves free null and the method returns 0.
            free = new Gson().fromJson(json, AnalysisFree.class);
        } catch (Exception e) {
        }
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        // Only the day of year is compared: a record with dayOfYear 45 and cosumeCount 2 returns 2
        // on day 45 and 0 on day 46.
        if (free != null && today == free.dayOfYear) {
            return free.cosumeCount;
        }
        return 0;
    }


    /**
     * Remembers the difficulty last picked on the all-books page, per user.
     */
    public void saveLastDifficulty(String difficultyId) {
        prefs.putWithUid(PicBookSDK.getInstance().getUid(), "KEY_LAST_DIFFICULTY", difficultyId);
    }

    /**
     * The difficulty last picked on the all-books page, or "" when none was saved.
     */
    public String getLastDifficulty() {
        return prefs.getString(PicBookSDK.getInstance().getUid(), "KEY_LAST_DIFFICULTY", "");
    }

    /**
     * Today's free smart-analysis allowance for non-VIP users, as text: the stored limit, or
     * AnalysisFree.FREE_COUNT when none was stored.
     */
    public String getFreeMax() {
        return prefs.getString(PicBookSDK.getInstance().getUid(), KEY_ANALYSIS_FREE_MAX, String.valueOf(AnalysisFree.FREE_COUNT));
    }

    /**
     * Counts one more smart analysis for today; the count starts again at 1 on a new day.
     */
    public void setTodayConsumeCount() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        AnalysisFree free = new AnalysisFree();
        free.uid = PicBookSDK.getInstance().getUid();
        free.dayOfYear = today;
        // Builds on getTodayConsumeCount, so a record from an earlier day contributes 0 and
        // today's count becomes 1; the uid stored inside the record is the same one passed to
        // putWithUid.
        free.cosumeCount = getTodayConsumeCount() + 1;
        prefs.putWithUid(PicBookSDK.getInstance().getUid(), KEY_ANALYSIS_FREE, new Gson().toJson(free));
    }

    /**
     * The number of free picture-book dubbing grades a non-VIP user gets per day (0 when none was
     * stored).
     */
    public int getDayFreeCount() {
        return prefs.getInt(PicBookSDK.getInstance().getUid(), KEY_DAY_FREE_DUB_COUNT, 0);
    }
}
