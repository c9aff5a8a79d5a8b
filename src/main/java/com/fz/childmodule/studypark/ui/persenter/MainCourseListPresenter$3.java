/*
 * Sends one exposure tracking event for each course in a loaded page. It picks the event name from
 * the owning presenter's svipFreeClass flag and fills in the membership type from the login
 * provider's user. MainCourseListPresenter.trackExposure runs it on a new thread.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.MainCourse;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class MainCourseListPresenter$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * svipFreeClass is read from this presenter when run() executes, not copied when the runnable
     * is built.
     */
    public final MainCourseListPresenter presenter;
    public final List l;

    public MainCourseListPresenter$3(MainCourseListPresenter presenter, List list) {
        this.presenter = presenter;
        l = list;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list sends no events.
        if (l != null && l.size() > 0) {
            for (int i = 0; i < l.size(); i++) {
                HashMap hashmap = new HashMap();
                hashmap.put("nterbehavior", "\u66dd\u5149");
                hashmap.put("main_course_id", ((MainCourse) l.get(i)).getId());
                hashmap.put("main_course_name", ((MainCourse) l.get(i)).getTitle());
                // The user is looked up again for each course, so each event carries the
                // membership type current at that moment.
                User user = StudyProviderManager.getInstance().mILoginProvider.getUser();
                // VIP is tested before SVIP, so a user for whom both checks return true is
                // reported as VIP.
                if (user.isVip()) {
                    hashmap.put("user_vip_type", "VIP");
                } else if (user.isSVip()) {
                    hashmap.put("user_vip_type", "SVIP");
                } else {
                    hashmap.put("user_vip_type", "\u975e\u4f1a\u5458");
                }
                // One track call per course: a page of 10 courses sends 10 events under the same
                // event name.
                TrackDotUtils.track(hashmap, presenter.svipFreeClass ? "member_svip_freeclass_list" : "main_course_list_click");
            }
        }
    }
}
