/*
 * Sends one exposure tracking event for each purchased main course in the given list, with the
 * course id and title, under the main_course_purchased_click event name. It is a Runnable so the
 * work can run on a separate thread. A null or empty list sends nothing.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.FZPurchasedMainCourse;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class FZPurchasedMainCoursePresenter$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at construction. Each element is cast to FZPurchasedMainCourse when read, so an
     * element of another type fails only its own iteration, inside the catch.
     */
    public final List courses;

    public FZPurchasedMainCoursePresenter$3(FZPurchasedMainCoursePresenter presenter, List courses) {
        this.courses = courses;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25240, new Class[0], Void.TYPE).isSupported) {
            if (this.courses != null && this.courses.size() > 0) {
                for (int i = 0; i < this.courses.size(); i++) {
                    try {
                        // A new map is built for each course, so no key carries over from one
                        // event to the next.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("nterbehavior", "曝光");
                        hashMap.put("main_course_id", ((FZPurchasedMainCourse) this.courses.get(i)).getId());
                        hashMap.put("main_course_name", ((FZPurchasedMainCourse) this.courses.get(i)).getTitle());
                        TrackDotUtils.track(hashMap, "main_course_purchased_click");
                    } catch (Exception pE) {
                        // tracking failures are ignored
                    }
                }
            }
        }
    }
}
