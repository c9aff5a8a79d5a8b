/*
 * Sends one tracking event about a main course, with its id and title. MainCourseDetailPresenter
 * starts it on a new Thread after the course detail loads, so the tracking call runs off the
 * caller's thread.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class MainCourseDetailPresenter$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainCourseDetail detail;

    /**
     * The presenter argument is accepted but not stored. Only the detail is kept.
     */
    public MainCourseDetailPresenter$4(MainCourseDetailPresenter mainCourseDetailPresenter, MainCourseDetail detail) {
        this.detail = detail;
    }

    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception from building the map or tracking is caught and dropped, so a failed event
        // ends the thread quietly.
        try {
            Map<String, Object> mapOfTwo = new HashMap<>();
            mapOfTwo.put("nterbehavior", "曝光");
            mapOfTwo.put("main_course_id", detail.getId());
            mapOfTwo.put("main_course_name", detail.getTitle());
            TrackDotUtils.track(mapOfTwo, "main_course_purchased_click");
        } catch (Exception e) {
        }
    }
}
