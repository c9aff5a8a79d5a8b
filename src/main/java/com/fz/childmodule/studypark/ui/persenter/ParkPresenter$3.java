/*
 * Sends one exposure tracking event per main-course item. It is a Runnable that holds the list it
 * was built with, and the presenter's main-course tracking method starts it on a new thread. It
 * walks the list by index and posts each item's id and title under the
 * "study_fairyland_main_course" event.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class ParkPresenter$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List list;

    public ParkPresenter$3(ParkPresenter presenter, List list) {
        this.list = list;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25327, new Class[0], void.class).isSupported) {
            return;
        }
        for (int i = 0; i < this.list.size(); i++) {
            // An exception while building or sending one item's event is caught and dropped, so
            // the remaining items are still tracked.
            try {
                HashMap<String, Object> params = new HashMap();
                params.put("nterbehavior", "曝光");
                params.put("click_location", "主线课");
                params.put("main_course_id", ((StudyIndexWrapper.MainCourseItem) this.list.get(i)).id);
                params.put("main_course_name", ((StudyIndexWrapper.MainCourseItem) this.list.get(i)).title);
                TrackDotUtils.track(params, "study_fairyland_main_course");
            } catch (Exception e) {
            }
        }
    }
}
