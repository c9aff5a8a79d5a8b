/*
 * Persists dubbing settings and counters in one SharedPreferences object, prefs, which the methods
 * dereference without a null check. Some keys are global, some end in a login name or a
 * caller-given string, and many end in the uid of CommonHelper.currentDubUser(), so those values
 * change when that user changes. Getters supply a default when a key is absent, and the matching
 * setters write the same key through apply (memory at once, disk in the background) or commit
 * (synchronous). Many methods first ask PatchProxy; when it reports the call as supported, its
 * result is returned and prefs is left untouched.
 */
package com.fz.childmodule.dubbing;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.data.bean.DayFreeGradeCount;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 配音偏好设置帮助类，用于持久化存储配音相关的用户偏好设置
 * 包括录音延迟、免费次数等配音相关配置
 * 部分数据按用户ID隔离存储
 */
public class DubPreferenceHelper {
    /**
     * Passed into each PatchProxy.proxy call together with a per-method number; the methods that
     * make no such call never read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance built when the class loads; the constructor is not private, so other
     * instances can exist, each storing through its own prefs field.
     */
    public static DubPreferenceHelper instance = new DubPreferenceHelper();
    /**
     * The store for every key below; it has to be assigned before the first unpatched call, since
     * each method dereferences it and a null here throws NullPointerException.
     */
    public SharedPreferences prefs;

    /**
     * 设置未登录用户是否已使用免费年级次数
     * 
     * @param value 是否已使用免费次数
     * @return void
     */
    public void setConsumeNoLoginFreeGrade(boolean value) {
        // The boolean is boxed as a Byte, 1 or 0, for PatchProxy; a supported result skips the
        // write entirely.
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1798, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        // This key differs from the one isNoLoginFreeGrade reads; isConsumeNoLoginFreeGrade reads
        // it back with default false.
        CommonHelper.putBooleanApply(prefs, "is_consume_no_login_free_grade", value);
    }

    /**
     * 获取未登录用户的免费年级标志
     * 默认为true
     * 
     * @return boolean 免费年级标志
     */
    public boolean isNoLoginFreeGrade() {
        // When PatchProxy reports support, its boxed Boolean is unwrapped and returned in place of
        // the stored flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1799, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // An absent key gives true, so a guest has the allowance until setNoLoginFreeGrade writes
        // false.
        return prefs.getBoolean("no_login_free_grade", true);
    }

    /**
     * 设置录音延迟时间
     * 
     * @param dubbingRecordDelay 录音延迟时间
     * @return void
     */
    public void setDubbingRecordDelay(int dubbingRecordDelay) {
        // The int goes to PatchProxy autoboxed as an Integer; a supported result means nothing is
        // stored.
        if (PatchProxy.proxy(new Object[]{dubbingRecordDelay}, this, changeQuickRedirect, false, 1728, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored globally, not per user, so every account on the device shares one delay.
        prefs.edit().putInt("dubbing_record_delay", dubbingRecordDelay).apply();
    }

    /**
     * 获取录音延迟时间
     * 默认为200
     * 
     * @return int 录音延迟时间
     */
    public int getDubbingRecordDelay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1727, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // 200 until a value is written, so a fresh install returns 200; any int written by
        // setDubbingRecordDelay, negative ones included, comes back unchanged.
        return prefs.getInt("dubbing_record_delay", 200);
    }

    /**
     * 获取最后一次设置的视频清晰度
     * 
     * @return FZVideoDefinition 视频清晰度枚举值，如果未设置则返回null
     */
    public FZVideoDefinition getLastSetDefinition() {
        // A patched result is cast straight to FZVideoDefinition and may itself be null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1740, new Class[0], FZVideoDefinition.class);
        if (result.isSupported) {
            return (FZVideoDefinition) result.result;
        }
        // The key is per user: with uid 42 it is LastSetDefinition42, so switching user can yield
        // a different choice or null.
        int uid = CommonHelper.currentDubUser().uid;
        // -1 marks a value never saved; it and any number other than 0, 1 or 2 fall through to
        // null.
        int d = prefs.getInt("LastSetDefinition" + uid, -1);
        if (d == 0) {
            return FZVideoDefinition.STANDARD;
        } else if (d == 1) {
            return FZVideoDefinition.HEIGHT;
        } else if (d == 2) {
            return FZVideoDefinition.SUPER;
        }
        // Callers must handle null, which means there is no usable saved choice for this user.
        return null;
    }

    /**
     * Keeps the definition the user chose, per user, in the numbering getLastSetDefinition reads
     * (0 STANDARD, 1 HEIGHT, 2 SUPER).
     */
    public void setLastSetDefinition(FZVideoDefinition definition) {
        // Anything other than SUPER or HEIGHT, STANDARD and null included, maps to 0, so a null
        // argument is read back as STANDARD.
        int d = definition == FZVideoDefinition.SUPER ? 2 : definition == FZVideoDefinition.HEIGHT ? 1 : 0;
        // No PatchProxy check here; the write goes through apply under the current user's key.
        prefs.edit().putInt("LastSetDefinition" + CommonHelper.currentDubUser().uid, d).apply();
    }

    /**
     * 获取配音测试标志
     * 默认开启配音测试模式
     * 
     * @return boolean 是否开启配音测试
     */
    public boolean isDubbingTest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1730, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // An absent key gives true, so the test mode counts as on until false is stored under
        // dubbing_test.
        return prefs.getBoolean("dubbing_test", true);
    }

    /**
     * 是否显示时长卡提醒弹窗
     * 
     * @return boolean 是否显示时长卡提醒弹窗
     */
    public boolean isShowOverTimeCardDialog() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1738, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Global flag; it reads false until true is stored under show_over_time_card_dialog.
        return prefs.getBoolean("show_over_time_card_dialog", false);
    }

    /**
     * 设置当前用户的免费AI Key使用次数
     * 
     * @param count 免费AI Key使用次数
     * @return void
     */
    public void setFreeAiKeyCount(final int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 1747, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The key is dub_free_ai_key_count_ joined with the current uid by
        // CommonHelper.concatStringInt; getFreeAiKeyCount builds it the same way.
        final String key = CommonHelper.concatStringInt("dub_free_ai_key_count_", CommonHelper.currentDubUser().uid);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        prefs.edit().putInt(key, count).commit();
    }

    /**
     * 获取当前用户的免费AI Key使用次数
     * 默认为3次免费使用机会
     * 
     * @return int 免费AI Key使用次数
     */
    public int getFreeAiKeyCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1748, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        final String key = CommonHelper.concatStringInt("dub_free_ai_key_count_", CommonHelper.currentDubUser().uid);
        // Default 3 when the current user has no stored count, so a new uid starts at 3 even if
        // another user's count has reached 0.
        return prefs.getInt(key, 3);
    }

    /**
     * 设置当前用户的SRT错误提示状态
     * 
     * @param isChanged SRT错误提示状态
     * @return void
     */
    public void setSrtErrorTip(boolean isChanged) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1742, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Per-user key built the same way isSrtErrorTip builds it, so the flag follows the current
        // uid.
        final String tmpKey = CommonHelper.concatStringInt("dub_srt_error_tip_", CommonHelper.currentDubUser().uid);
        prefs.edit().putBoolean(tmpKey, isChanged).commit();
    }

    /**
     * 获取当前用户的SRT错误提示状态
     * 默认为false
     * 
     * @return boolean SRT错误提示状态
     */
    /**
     * Whether the new-word list's study tips were already shown to this user (they show until
     * then).
     */
    public boolean isFirstShowStudyTips() {
        // The key is new_words_study_tips_shown_ plus the current uid; false means nothing has
        // been recorded for this user yet.
        final String key = CommonHelper.concatStringInt("new_words_study_tips_shown_", CommonHelper.currentDubUser().uid);
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the per-user key that setSrtErrorTip commits, defaulting to false when the current uid
     * has none.
     */
    public boolean isSrtErrorTip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1743, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        final String key = CommonHelper.concatStringInt("dub_srt_error_tip_", CommonHelper.currentDubUser().uid);
        return prefs.getBoolean(key, false);
    }

    /**
     * 判断是否开启签到提醒
     * 
     * @return boolean 是否开启签到提醒
     */
    public boolean isSignRemindOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1769, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Global flag shared by all users, written by setSignRemindOpen; false until then.
        return prefs.getBoolean("key_is_sign_remind_open", false);
    }

    /**
     * 设置签到完成后弹窗显示时间
     * 
     * @param loginName  用户登录名
     * @param millObject 弹窗显示时间戳
     * @return void
     */
    public void setSignInDoneShowTime(String loginName, long millObject) {
        if (PatchProxy.proxy(new Object[]{loginName, new Long(millObject)}, this, changeQuickRedirect, false, 1762, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported)
            return;
        // The key is the prefix plus loginName, so loginName u1 gives
        // key_sign_in_done_show_timeu1; a null loginName is joined as the text null.
        prefs.edit().putLong("key_sign_in_done_show_time" + loginName, millObject).apply();
    }

    /**
     * 设置签到提醒是否开启
     * 
     * @param beOpen 是否开启签到提醒
     * @return void
     */
    public void setSignRemindOpen(boolean beOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(beOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1768, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        CommonHelper.putBooleanApply(prefs, "key_is_sign_remind_open", beOpen);
    }

    /**
     * 判断是否首次访问，并标记为已访问
     * 
     * @param loginName 用户登录名
     * @param testType  测试类型
     * @return boolean 是否首次访问
     */
    public boolean markFirstDailyTestOpen(String loginName, String testType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loginName, testType}, this, changeQuickRedirect, false, 1765, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // An absent key reads as true, so the first call for a given loginName and testType
        // returns true.
        boolean isFirst = prefs.getBoolean("key_is_first_access" + loginName + testType, true);
        // Overwritten with false and committed synchronously before returning, so later calls for
        // the same pair return false.
        prefs.edit().putBoolean("key_is_first_access" + loginName + testType, false).commit();
        // Returns the value read before the write: true on the first call, false on the second.
        return isFirst;
    }

    /**
     * 标记答题评分弹窗已显示
     * 
     * @param loginName 用户登录名
     * @return void
     */
    public void markScoreDialogShown(String loginName) {
        if (PatchProxy.proxy(new Object[]{loginName}, this, changeQuickRedirect, false, 1766, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Stores false under key_show_score_dialog plus loginName, the key isScoreDialogShown
        // reads.
        prefs.edit().putBoolean("key_show_score_dialog" + loginName, false).apply();
    }

    /**
     * 判断是否需要显示答题评分弹窗
     * 默认为true，标记已显示后为false
     * 
     * @param loginName 用户登录名
     * @return boolean 是否需要显示评分弹窗
     */
    public boolean isScoreDialogShown(String loginName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loginName}, this, changeQuickRedirect, false, 1767, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returns true until markScoreDialogShown has stored false for the same loginName, so true
        // means not yet marked.
        return prefs.getBoolean("key_show_score_dialog" + loginName, true);
    }

    /**
     * 设置迷你课程展示状态
     * 
     * @param loginName 用户登录名
     * @param isShowed  展示状态
     * @return void
     */
    public void setMiniShowed(String loginName, int isShowed) {
        if (PatchProxy.proxy(new Object[]{loginName, new Integer(isShowed)}, this, changeQuickRedirect, false, 1763, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Any int is stored as given under mini_showed plus loginName; getMiniShowed reads it
        // back, or 0 if absent.
        prefs.edit().putInt("mini_showed" + loginName, isShowed).apply();
    }

    /**
     * 获取迷你课程展示状态
     * 默认为0
     * 
     * @param loginName 用户登录名
     * @return int 展示状态
     */
    public int getMiniShowed(String loginName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loginName}, this, changeQuickRedirect, false, 1764, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return prefs.getInt("mini_showed" + loginName, 0);
    }

    /**
     * 根据上次移动网络提示时间与当前时间判断是否需要提示
     * 
     * @return boolean 是否需要提示
     */
    public boolean shouldShowMobileNetTip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1792, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True unless FZUtils.isSameDay puts the stored time and now on the same day; with no
        // stored time, 0 is compared against now.
        return !FZUtils.isSameDay(prefs.getLong("KEY_MOBILE_NET_TIP", 0), System.currentTimeMillis());
    }

    /**
     * 记录移动网络提示时间
     * 
     * @param time 时间戳
     * @return void
     */
    public void setMobileNetTip(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 1791, new Class[]{Long.TYPE}, Void.TYPE).isSupported)
            return;
        // The given time is what shouldShowMobileNetTip compares, so storing the current time
        // hides the tip for the rest of that day as isSameDay judges it.
        prefs.edit().putLong("KEY_MOBILE_NET_TIP", time).apply();
    }

    /**
     * 获取指定日期的免费配音次数
     * 
     * @param time 日期
     * @return int 免费配音次数
     */
    public int getDayFreeDubCount(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 1793, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The key is day_free_dub_count plus the given string, the same key saveDayFreeDubCount
        // builds from its uid argument, so the two agree only when given equal strings; 0 if
        // absent.
        return prefs.getInt("day_free_dub_count" + time, 0);
    }

    // 设置当天已使用的免费升年级次数
    public void setDayFreeGrade(String time, DayFreeGradeCount freeGradeCount) {
        if (PatchProxy.proxy(new Object[]{time, freeGradeCount}, this, changeQuickRedirect, false, 1796, new Class[]{String.class, DayFreeGradeCount.class}, Void.TYPE).isSupported)
            return;
        // A null count is stored as an empty string, which getDayFreeGrade turns back into null;
        // otherwise a new Gson serializes the object to JSON.
        prefs.edit().putString(CommonHelper.concatTwoStrings("day_free_grade", time), freeGradeCount == null ? "" : new Gson().toJson(freeGradeCount)).apply();
    }

    // 获取当天已使用的免费升年级次数
    @Nullable
    public DayFreeGradeCount getDayFreeGrade(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 1795, new Class[]{String.class}, DayFreeGradeCount.class);
        if (result.isSupported) {
            return (DayFreeGradeCount) result.result;
        }
        // Reads day_free_grade followed by time, with an empty string when the key is absent.
        String json = prefs.getString("day_free_grade" + time, "");
        // An absent key or a stored empty string returns null before Gson is reached.
        if (FZUtils.isEmptyString(json)) return null;
        // Gson fills a new DayFreeGradeCount from the JSON; malformed JSON makes fromJson throw
        // rather than return null.
        DayFreeGradeCount count = new Gson().fromJson(json, DayFreeGradeCount.class);
        return count;
    }

    /**
     * 设置字幕分析是否开启高级会员权限限制
     * 
     * @param isSet 是否开启高级会员权限限制
     * @return void
     */
    public void setSrtAnalysisSvipLock(boolean isSet) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1777, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        // Per-user flag, read back by isAnalysisAllowed with default false.
        final String tmpKey = CommonHelper.concatStringInt("DUB_SRT_ANALYSIS_SVIP_LOCK_", CommonHelper.currentDubUser().uid);
        prefs.edit().putBoolean(tmpKey, isSet).commit();
    }

    /**
     * 设置当前用户字幕分析高级会员权限限制的次数
     * 
     * @param number 次数
     * @return void
     */
    public void setSrtAnalysisSvipLockNumber(int number) {
        if (PatchProxy.proxy(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 1779, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Per-user number, read back by getAnalysisUnlockCount with default 0.
        final String tmpKey = CommonHelper.concatStringInt("DUB_SRT_ANALYSIS_SVIP_LOCK_NUMBER_", CommonHelper.currentDubUser().uid);
        prefs.edit().putInt(tmpKey, number).commit();
    }

    /**
     * 获取新词记录数量
     * 存储键不含登录名
     * 
     * @param loginName 用户登录名
     * @return int 新词记录数量
     */
    public int getNewWordsRecordNumber(String loginName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loginName}, this, changeQuickRedirect, false, 1803, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // setNewWordsRecordTime zeroes this single count on a new day and addNewWordsRecordNumber
        // raises it by one.
        return prefs.getInt("new_words_record_number", 0);
    }

    /**
     * 设置付费版配音课程免费次数
     * 
     * @param count 免费次数
     * @return void
     */
    public void setClassFreeAiKeyCount(final int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 1749, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // This per-user key is separate from the one setFreeAiKeyCount writes, so the class count
        // and the general count change independently.
        final String key = CommonHelper.concatStringInt("dub_class_free_ai_key_count_", CommonHelper.currentDubUser().uid);
        prefs.edit().putInt(key, count).commit();
    }

    /**
     * 获取付费版配音课程免费次数
     * 默认为-1
     * 
     * @return int 免费次数
     */
    public int getClassFreeAiKeyCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1750, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        final String key = CommonHelper.concatStringInt("dub_class_free_ai_key_count_", CommonHelper.currentDubUser().uid);
        // -1 when unset, letting callers tell a count never set from a stored 0.
        return prefs.getInt(key, -1);
    }

    /**
     * 设置当前用户的免费AI次数
     * 
     * @param count 免费次数
     * @return void
     */
    public void setFreeAiCount(final long count) {
        if (PatchProxy.proxy(new Object[]{new Long(count)}, this, changeQuickRedirect, false, 1751, new Class[]{Long.TYPE}, Void.TYPE).isSupported)
            return;
        // Stored as a long under the per-user key that getFreeAiCount reads, default 0.
        final String key = CommonHelper.concatStringInt("dub_free_ai_count_key_", CommonHelper.currentDubUser().uid);
        prefs.edit().putLong(key, count).commit();
    }

    /**
     * 设置当前用户付费课程的免费AI次数
     * 
     * @param count 免费次数
     * @return void
     */
    public void setClassFreeAiCount(final long count) {
        if (PatchProxy.proxy(new Object[]{new Long(count)}, this, changeQuickRedirect, false, 1752, new Class[]{Long.TYPE}, Void.TYPE).isSupported)
            return;
        final String key = CommonHelper.concatStringInt("dub_class_free_ai_count_key_", CommonHelper.currentDubUser().uid);
        // Separate per-user key from setFreeAiCount; getClassFreeAiCount reads it back.
        prefs.edit().putLong(key, count).commit();
    }

    /**
     * 获取当前用户付费课程的免费AI次数
     * 
     * @return long 免费次数
     */
    public long getClassFreeAiCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1754, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        final String key = CommonHelper.concatStringInt("dub_class_free_ai_count_key_", CommonHelper.currentDubUser().uid);
        // 0 when unset, so unlike getClassFreeAiKeyCount there is no distinct value for never set.
        return prefs.getLong(key, 0);
    }

    /**
     * 获取当前用户的免费AI次数
     * 
     * @return long 免费次数
     */
    public long getFreeAiCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1753, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        final String key = CommonHelper.concatStringInt("dub_free_ai_count_key_", CommonHelper.currentDubUser().uid);
        return prefs.getLong(key, 0);
    }

    /**
     * 获取最后试用时间
     * 
     * @return long 最后试用时间
     */
    public long getFreeLastTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1758, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        final String key = CommonHelper.concatStringInt("dub_free_last_time_key_", CommonHelper.currentDubUser().uid);
        // 0 when no time has been saved for the current uid.
        return prefs.getLong(key, 0);
    }

    /**
     * 设置试用次数
     * 
     * @param count 免费次数
     * @return void
     */
    public void setFreeCount(final int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 1755, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        final String key = CommonHelper.concatStringInt("dub_free_count_key_", CommonHelper.currentDubUser().uid);
        // Committed synchronously under the current uid; getFreeCount reads it back, or 0 if none.
        prefs.edit().putInt(key, count).commit();
    }

    /**
     * 获取试用次数
     * 
     * @return int 免费次数
     */
    public int getFreeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1756, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        final String key = CommonHelper.concatStringInt("dub_free_count_key_", CommonHelper.currentDubUser().uid);
        return prefs.getInt(key, 0);
    }

    /**
     * 设置最后试用时间
     * 
     * @param time 最后试用时间
     * @return void
     */
    public void setFreeLastTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 1757, new Class[]{Long.TYPE}, Void.TYPE).isSupported)
            return;
        final String key = CommonHelper.concatStringInt("dub_free_last_time_key_", CommonHelper.currentDubUser().uid);
        // Committed under the same per-user key getFreeLastTime reads.
        prefs.edit().putLong(key, time).commit();
    }

    /**
     * 获取整篇配音入口是否已点击
     */
    public boolean isDubWholeClicked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1789, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Global flag that only setDubWholeClicked writes, and only with true, so once set it
        // stays true.
        return prefs.getBoolean("KEY_DUBWHOLE_CLICKED", false);
    }

    /** Today's free-grade quota of a user (read back by getDayFreeDubCount). */
    public void saveDayFreeDubCount(String uid, int count) {
        // No PatchProxy check; saveDayFreeDubCount("x", 2) followed by getDayFreeDubCount("x")
        // returns 2.
        prefs.edit().putInt("day_free_dub_count" + uid, count).apply();
    }

    /** Set by setConsumeNoLoginFreeGrade: a grade used as a guest waits to be charged after login. */
    public boolean isConsumeNoLoginFreeGrade() {
        // Global key, false when setConsumeNoLoginFreeGrade has never written it.
        return prefs.getBoolean("is_consume_no_login_free_grade", false);
    }

    /** The guest free-grade allowance read by isNoLoginFreeGrade. */
    public void setNoLoginFreeGrade(boolean value) {
        // Writing false makes isNoLoginFreeGrade, whose default is true, report false from then
        // on.
        CommonHelper.putBooleanApply(prefs, "no_login_free_grade", value);
    }

    /** Test group C of whole-video dubbing; off unless switched on. */
    public boolean isOpenWholeDubC() {
        // Global key, so the switch is shared by every user on the device.
        return prefs.getBoolean("open_whole_dub_c", false);
    }

    /** Test group C of face dubbing; off unless switched on. */
    public boolean isOpenFaceDubC() {
        // Global key, shared by every user on the device.
        return prefs.getBoolean("open_face_dub_c", false);
    }

    /** Switches whole-video dubbing on or off, as the server's config says (read by isOpenWholeDubC). */
    public void setOpenWhole(boolean open) {
        CommonHelper.putBooleanApply(prefs, "open_whole_dub_c", open);
    }

    /** Switches face dubbing on or off, as the server's config says (read by isOpenFaceDubC). */
    public void setOpenFaceVideo(boolean open) {
        CommonHelper.putBooleanApply(prefs, "open_face_dub_c", open);
    }

    // Srt analysis for users without SVIP: the lock flag and the number of analyses they may open
    // per day are stored by setSrtAnalysisSvipLock and setSrtAnalysisSvipLockNumber.

    public boolean isAnalysisAllowed() {
        // Returns the flag setSrtAnalysisSvipLock committed for the current uid, or false if there
        // is none.
        return prefs.getBoolean(CommonHelper.concatStringInt("DUB_SRT_ANALYSIS_SVIP_LOCK_", CommonHelper.currentDubUser().uid), false);
    }

    public int getAnalysisUnlockCount() {
        // Returns the number setSrtAnalysisSvipLockNumber committed for the current uid, or 0 if
        // there is none.
        return prefs.getInt(CommonHelper.concatStringInt("DUB_SRT_ANALYSIS_SVIP_LOCK_NUMBER_", CommonHelper.currentDubUser().uid), 0);
    }

    /** Analyses opened today (a count from an earlier day reads as 0). */
    public int getAnalysisUnlockDay() {
        // The day's count lives under this per-user key, and the time of its last change under the
        // same key plus _time.
        String key = CommonHelper.concatStringInt("DUB_SRT_ANALYSIS_OPEN_DAY_", CommonHelper.currentDubUser().uid);
        // A missing time reads as 0 and is compared with now, so a user with no record normally
        // gets 0.
        if (!FZUtils.isSameDay(prefs.getLong(key + "_time", 0), System.currentTimeMillis())) {
            return 0;
        }
        return prefs.getInt(key, 0);
    }

    public boolean isAnalysisOpened(String courseId, String analysisId) {
        // The key is the per-user prefix, then _courseId_analysisId, so each course and analysis
        // pair has its own flag, false until set.
        return prefs.getBoolean(CommonHelper.concatStringInt("DUB_SRT_ANALYSIS_OPENED_", CommonHelper.currentDubUser().uid) + "_" + courseId + "_" + analysisId, false);
    }

    /** Marks the analysis opened for good and counts it against today's allowance. */
    public void setOpenAnalysisDay(String courseId, String analysisId) {
        // The same counter key getAnalysisUnlockDay uses.
        String key = CommonHelper.concatStringInt("DUB_SRT_ANALYSIS_OPEN_DAY_", CommonHelper.currentDubUser().uid);
        // The flag, count and time go through one editor and one apply, so they are stored
        // together. The count comes from getAnalysisUnlockDay before the write: on a new day 0
        // becomes 1, on the same day 2 becomes 3. A second call for an analysis already opened
        // still adds one, because the flag is not checked here.
        prefs.edit()
                .putBoolean(CommonHelper.concatStringInt("DUB_SRT_ANALYSIS_OPENED_", CommonHelper.currentDubUser().uid) + "_" + courseId + "_" + analysisId, true)
                .putInt(key, getAnalysisUnlockDay() + 1)
                .putLong(key + "_time", System.currentTimeMillis())
                .apply();
    }

    // New-word recordings graded per day for users without VIP (count read by
    // getNewWordsRecordNumber).

    public long getNewWordsRecordTime(String loginName) {
        // Per loginName; 0 when nothing is stored, which normally makes setNewWordsRecordTime take
        // the reset path.
        return prefs.getLong("new_words_record_time" + loginName, 0);
    }

    /** A time on a new day starts the day's count again. */
    public void setNewWordsRecordTime(String loginName, long time) {
        // The stored time is compared with the new one before being overwritten; storing first
        // would make them equal and the reset would never happen.
        if (!FZUtils.isSameDay(getNewWordsRecordTime(loginName), time)) {
            // Zeroes the global count shared by all login names, so a time on the next day turns 5
            // back into 0.
            prefs.edit().putInt("new_words_record_number", 0).apply();
        }
        // Written in a second apply after any reset.
        prefs.edit().putLong("new_words_record_time" + loginName, time).apply();
    }

    public void addNewWordsRecordNumber(String loginName) {
        // Reads through getNewWordsRecordNumber and writes back one more, so 2 becomes 3; there is
        // no day check here, so the new-day reset happens only when setNewWordsRecordTime is
        // called.
        prefs.edit().putInt("new_words_record_number", getNewWordsRecordNumber(loginName) + 1).apply();
    }

    // Video advert dialog on the course screens: shown a limited number of times a day, and only
    // while the album video advert is switched on (IDubProvider.setIsShowAlbumVideoAdDialog).

    public boolean hasVideoAdDialog() {
        // Global flag, false when the key is absent.
        return prefs.getBoolean("alubm_video_ad_dialog", false);
    }

    public long getVideoAdDialogTime() {
        // Global time of the last dialog, 0 if none stored.
        return prefs.getLong("video_ad_dialog_time", 0);
    }

    public void storeVideoAdDialogTime(long time) {
        // Overwrites the global time that getVideoAdDialogTime returns.
        prefs.edit().putLong("video_ad_dialog_time", time).apply();
    }

    public int getVideoAdDialogCount() {
        // Global count, 0 if none stored; nothing here resets it by day.
        return prefs.getInt("video_ad_dialog_count", 0);
    }

    public void storeVideoAdDialogCount(int count) {
        // Any int is stored as given; to limit the count per day, a caller compares
        // getVideoAdDialogTime and stores 0 itself.
        prefs.edit().putInt("video_ad_dialog_count", count).apply();
    }

    /** The whole-dub tips show until the user has seen them once. */
    public boolean getShowWholeTips() {
        return prefs.getBoolean("show_whole_tips", true);
    }

    public void setShowWholeTips(boolean show) {
        // Writing false hides the tips; writing true shows them again.
        CommonHelper.putBooleanApply(prefs, "show_whole_tips", show);
    }

    /** Read by isDubWholeClicked. */
    public void setDubWholeClicked() {
        // Writes only true; no method in this class writes false to this key.
        CommonHelper.putBooleanApply(prefs, "KEY_DUBWHOLE_CLICKED", true);
    }

    public boolean isHasEvaluateApp() {
        // Default false, and setHasEvaluateApp only ever writes true.
        return prefs.getBoolean("has_evaluate_app", false);
    }

    public void setHasEvaluateApp() {
        // One-way: once written true, no method here sets it back.
        CommonHelper.putBooleanApply(prefs, "has_evaluate_app", true);
    }

    /** A guest granted VIP for grading (off unless switched on). */
    public boolean isGuestVip() {
        // Global flag read with default false; no user id is part of the key.
        return prefs.getBoolean("is_guest_vip", false);
    }
}
