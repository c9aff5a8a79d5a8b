/*
 * Stores the class module's small settings in the "file_class" preference file, either as Gson
 * JSON or as primitives. One shared helper, created under a class lock from the first context it
 * gets, handles several kinds of data: search history, per-class video day and watch time, a
 * forward class time, a daily record of reminded tasks, a cached speech token and a few flags.
 * Most values pass getCurrentUid() or the user's uid to the uid-taking put and get methods. Search
 * words always pass uid 0, and the video values use keys built from the class id with no uid at
 * all.
 */
package com.fz.childmodule.mclass.util;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZAliSpeechRecognitionBean;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.childmodule.mclass.data.bean.RemindRecord;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;
import java.util.List;

public class ModulePreferenceHelper extends PreferenceHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public String getPreName() {
        // File name handed to the base PreferenceHelper.
        return "file_class";
    }

    public static ModulePreferenceHelper instance;

    /**
     * Only the first caller's context builds the helper; contexts passed later are ignored. The
     * lock keeps two concurrent first calls from creating two instances.
     */
    public static ModulePreferenceHelper getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15710, new Class[]{Context.class}, ModulePreferenceHelper.class);
        if (proxyResult.isSupported) {
            return (ModulePreferenceHelper) proxyResult.result;
        }
        synchronized (ModulePreferenceHelper.class) {
            if (instance == null) {
                instance = new ModulePreferenceHelper(context);
            }
        }
        return instance;
    }

    public ModulePreferenceHelper(Context context) {
        super(context);
    }

    /**
     * Serialises the whole list and overwrites any earlier history. It passes uid 0 rather than
     * getCurrentUid(), so the value does not follow the logged-in uid.
     */
    public void saveSearchWords(List<String> searchWords) {
        if (PatchProxy.proxy(new Object[]{searchWords}, this, changeQuickRedirect, false, 15711, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Gson gson = new Gson();
        putWithUid(0, "KEY_HISTORY_SEARCH_WORD", gson.toJson(searchWords));
    }

    public List<String> getSearchWords() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15712, new Class[]{}, List.class);
        if(proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        Gson gson = new Gson();
        // With nothing stored, the empty default string is parsed, and Gson returns null for empty
        // input, so callers must handle a null list.
        String jsonString = getString(0, "KEY_HISTORY_SEARCH_WORD", "");
        return gson.fromJson(jsonString, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * The key is built from "play_video_day" and classId without a uid, so the value is kept per
     * class only.
     */
    public void setPlayVideoDay(int day, int classId) {
        if (PatchProxy.proxy(new Object[]{new Integer(day), new Integer(classId)}, this, changeQuickRedirect, false, 15716, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        put(CommonHelper.concatStringInt("play_video_day", classId), day);
    }

    public int getPlayVideoDay(int classId) {
        Object[] objArr = new Object[1];
        objArr[0] = new Integer(classId);
        ChangeQuickRedirect changeQuickRedirect = ModulePreferenceHelper.changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = Integer.TYPE;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 15715, clsArr, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Returns 0 when no day has been stored for the class.
        return ((Integer) get(CommonHelper.concatStringInt("play_video_day", classId), Integer.valueOf(0))).intValue();
    }


    public int getPlayVideoTime(int classId) {
        Object[] objArr = new Object[1];
        objArr[0] = new Integer(classId);
        ChangeQuickRedirect changeQuickRedirect = ModulePreferenceHelper.changeQuickRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = Integer.TYPE;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 15717, clsArr, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return ((Integer) get(CommonHelper.concatStringInt("play_video_time", classId), Integer.valueOf(0))).intValue();
    }

    /**
     * Adds to the stored total for the class. A negative addTime writes 0 instead, resetting it.
     * For example, a stored 120 with addTime 30 becomes 150, and addTime -1 stores 0.
     */
    public void addPlayVideoTime(int addTime, int classId) {
        if (PatchProxy.proxy(new Object[]{new Integer(addTime), new Integer(classId)}, this, changeQuickRedirect, false, 15718, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int time = 0;
        if (addTime >= 0) {
            time = getPlayVideoTime(classId) + addTime;
        }
        put(CommonHelper.concatStringInt("play_video_time", classId), time);
    }

    /**
     * Overwrites the current user's earlier value with the bean as JSON.
     */
    public void saveForwardClassTime(ForwardClassTime forwardClassTime) {
        if (PatchProxy.proxy(new Object[]{forwardClassTime}, this, changeQuickRedirect, false, 15719, new Class[]{ForwardClassTime.class}, Void.TYPE).isSupported) {
            return;
        }
        putWithUid(getCurrentUid(), "FORWARD_CLASS_TIME", new Gson().toJson(forwardClassTime));
    }

    public ForwardClassTime getForwardClassTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15720, new Class[]{}, ForwardClassTime.class);
        if (proxyResult.isSupported) {
            return (ForwardClassTime) proxyResult.result;
        }
        String json = getString(getCurrentUid(), "FORWARD_CLASS_TIME", "");
        // An empty or unparsable stored value falls through to a new default ForwardClassTime
        // instead of an exception.
        if (!TextUtils.isEmpty(json)) {
            try {
                return new Gson().fromJson(json, ForwardClassTime.class);
            } catch (Exception e) {
            }
        }
        return new ForwardClassTime();
    }

    /**
     * Keeps one record per user that holds a day of year and the ids of the tasks reminded on that
     * day.
     */
    public void addRemindRecord(String taskId) {
        if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 15721, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String json = getString(getCurrentUid(), "REMIND_RECORD", "");
        RemindRecord remindRecord = null;
        // A stored record that fails to parse is treated as missing and replaced by a new one
        // below.
        try {
            if (!TextUtils.isEmpty(json)) {
                remindRecord = new Gson().fromJson(json, RemindRecord.class);
            }
        } catch (Exception e) {
        }
        if (remindRecord == null || remindRecord.dayOfYear != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            remindRecord = new RemindRecord();
        }
        // Ids from earlier days are dropped above; the stamp moves to today, so
        // hasRemindRecord sees only today's ids.
        remindRecord.taskIds = CommonHelper.appendThreeString(new StringBuilder(), remindRecord.taskIds, taskId, ",");
        remindRecord.dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        putWithUid(getCurrentUid(), "REMIND_RECORD", new Gson().toJson(remindRecord));
    }

    public boolean hasRemindRecord(String taskId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 15722, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Parses the same per-user record that addRemindRecord writes.
        String json = getString(getCurrentUid(), "REMIND_RECORD", "");
        RemindRecord remindRecord = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                remindRecord = new Gson().fromJson(json, RemindRecord.class);
            }
        } catch (Exception e) {
        }
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A missing or unparsable record, or one stamped with a different day of year, gives
        // false.
        if (remindRecord != null && today == remindRecord.dayOfYear) {
            try {
                // This is a text search in the stored id string; the catch turns a null taskIds
                // into false.
                return remindRecord.taskIds.contains(taskId);
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Looks up the uid from ClassProviderManager on every call, so keys follow a user change
     * without recreating this helper.
     */
    public final int getCurrentUid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15727, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return ClassProviderManager.getInstance().getUser().uid;
    }

    /**
     * Stored per user; isPublishClassWorks reads it back with false as default.
     */
    public void setPublishClassWorks(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15728, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        putWithUid(ClassProviderManager.getInstance().getUser().uid, "INS_PUBLISH_CLASS_WORKS", flag);
    }

    public boolean isPublishClassWorks() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15729, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return getBoolean(ClassProviderManager.getInstance().getUser().uid, "INS_PUBLISH_CLASS_WORKS", false);
    }

    /**
     * 保存阿里语音Token
     */
    public void saveAliSpeechToken(FZAliSpeechRecognitionBean fzAliSpeechRecognitionBean) {
        // Overwrites the current user's cached token with the whole bean as JSON.
        // fetchAliSpeechToken calls this only for data that has a non-empty Id.
        if (PatchProxy.proxy(new Object[]{fzAliSpeechRecognitionBean}, this, changeQuickRedirect, false, 15730, new Class[]{FZAliSpeechRecognitionBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(fzAliSpeechRecognitionBean);
        putWithUid(getCurrentUid(), "KEY_ALI_SPEECH_TOKEN", json);
    }

    /**
     * 获取阿里语音Token
     */
    public FZAliSpeechRecognitionBean getAliSpeechToken() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15731, new Class[]{}, FZAliSpeechRecognitionBean.class);
        if (proxyResult.isSupported) {
            return (FZAliSpeechRecognitionBean) proxyResult.result;
        }
        try {
            // A null default plus the emptiness check return null when nothing is cached; a parse
            // failure is printed and also ends in null.
            String json = getString(getCurrentUid(), "KEY_ALI_SPEECH_TOKEN", null);
            if (TextUtils.isEmpty(json)) return null;
            Gson gson = new Gson();
            return gson.fromJson(json, FZAliSpeechRecognitionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Per-user value that getSchoolIdentityFromChoose reads back, with 0 when never set.
     */
    public void setSchoolIdentityUserChoose(int user_choose) {
        if (PatchProxy.proxy(new Object[]{new Integer(user_choose)}, this, changeQuickRedirect, false, 15732, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        putWithUid(getCurrentUid(), "KEY_SCHOOL_IDENTITY_USER_CHOOSE", user_choose);
    }

    /**
     * The identity the user chose on the class page (1 teacher, 2 student), 0 when none was chosen.
     */
    public int getSchoolIdentityFromChoose() {
        return getInt(getCurrentUid(), "KEY_SCHOOL_IDENTITY_USER_CHOOSE", 0);
    }

    public void setSupportTaskType(String taskType, boolean flag) {
        if (PatchProxy.proxy(new Object[]{taskType, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15734, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // This key must match the one isSupportTaskType builds from the same prefix and taskType.
        String concat = CommonHelper.concatTwoStrings("KEY_SUPPORT_TASK_TYPE_", taskType);
        putWithUid(ClassProviderManager.getInstance().getUser().uid, concat, flag);
    }

    public boolean isSupportTaskType(String taskType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskType}, this, changeQuickRedirect, false, 15735, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // For example, taskType "video" reads the key "KEY_SUPPORT_TASK_TYPE_video" for the
        // current user.
        String concat = "KEY_SUPPORT_TASK_TYPE_" + taskType;
        // Defaults to true, so a task type that was never set counts as supported until it is
        // stored as false.
        boolean flag = getBoolean(ClassProviderManager.getInstance().getUser().uid, concat, true);
        return flag;
    }
}
