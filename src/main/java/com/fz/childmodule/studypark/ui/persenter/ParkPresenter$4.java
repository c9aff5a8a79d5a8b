/*
 * Sends one exposure tracking event for each publisher shown on the study-park page, on its own
 * thread started by the presenter's publisher tracking method. Each event carries the publisher's
 * id and name, and the module type passed in picks the event name. Only the selected-handouts type
 * adds the learned flag.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class ParkPresenter$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List publishers;
    public final String type;

    public ParkPresenter$4(ParkPresenter presenter, List publishers, String type) {
        this.publishers = publishers;
        this.type = type;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25328, new Class[0], void.class).isSupported) {
            return;
        }
        for (FZChoosePublisher publisher : (List<FZChoosePublisher>) this.publishers) {
            try {
                HashMap<String, Object> params = new HashMap();
                params.put("nterbehavior", "曝光");
                params.put("press_id", publisher.id);
                params.put("show_location", "学习乐园页");
                params.put("press_name", publisher.name);
                // Example: a type equal to MODULE_SELECTEDHANDOUTS sends "study_fairyland_press"
                // with is_study. Any other type, including null, sends the same fields without
                // is_study under "study_fairyland_main_course".
                if (StudyIndexWrapper.MODULE_SELECTEDHANDOUTS.equals(this.type)) {
                    params.put("is_study", publisher.is_learn);
                    TrackDotUtils.track(params, "study_fairyland_press");
                } else {
                    TrackDotUtils.track(params, "study_fairyland_main_course");
                }
            } catch (Exception e) {
            }
        }
    }
}
