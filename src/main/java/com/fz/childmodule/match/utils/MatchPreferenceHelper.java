/*
 * Preference store for the match module that records, per signed-in user, which member lists have
 * been reminded to check in for a course. getInstance hands out one shared instance. addRemindId
 * writes a true flag and isAlreadyRemind reads it back, both under a key built by remindKey and
 * scoped by the uid from getUid.
 */
package com.fz.childmodule.match.utils;

import android.content.Context;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MatchPreferenceHelper extends PreferenceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static MatchPreferenceHelper instance;

    public static MatchPreferenceHelper getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9241, new Class[]{Context.class}, MatchPreferenceHelper.class);
        if (result.isSupported) {
            return (MatchPreferenceHelper) result.result;
        }
        // The lock is taken on every call; the Context from the first call builds the instance,
        // and contexts passed later are ignored.
        synchronized (MatchPreferenceHelper.class) {
            if (instance == null) {
                instance = new MatchPreferenceHelper(context);
            }
        }
        return instance;
    }

    public MatchPreferenceHelper(Context context) {
        super(context);
    }

    public final int getUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9244, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the current user from MatchProviderManager on each call, so the flags follow
        // whoever is signed in at that moment.
        return MatchProviderManager.getInstance().getUser().uid;
    }

    /**
     * Stores that the members in uidList were reminded to check in for the course, for this user.
     */
    public void addRemindId(String uidList, String courseId) {
        putWithUid(getUid(), remindKey(uidList, courseId), true);
    }

    /**
     * Whether the members in uidList were already reminded for the course.
     */
    public boolean isAlreadyRemind(String uidList, String courseId) {
        // Defaults to false, so a course and member list never stored count as not yet reminded.
        return getBoolean(getUid(), remindKey(uidList, courseId), false);
    }

    private static String remindKey(String uidList, String courseId) {
        // Example: courseId 88 and uidList 3,5 give match_punch_remind_88_3,5; the list is used
        // verbatim, so 5,3 makes a different key.
        return "match_punch_remind_" + courseId + "_" + uidList;
    }
}
