/*
 * Receives the course-detail response that ShowVideoActivity requests when it was opened with only
 * a dubbing id. It turns the course into a DubbingArt stored on that activity and then asks the
 * activity to attach its player fragment.
 */
package com.fz.childmodule.mine.dublist;

import com.fz.childmodule.mine.service.Course;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShowVideoActivity$1 extends FZNetBaseSubscriber<FZResponse<Course>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowVideoActivity activity;

    public ShowVideoActivity$1(ShowVideoActivity paramShowVideoActivity) {
        this.activity = paramShowVideoActivity;
    }

    @Override
    public void onSuccess(FZResponse<Course> courseFZResponse) {
        // When the patch proxy reports the call as handled, the body below is skipped.
        PatchProxyResult res = PatchProxy.proxy(new Object[]{courseFZResponse},
                this, changeQuickRedirect, false, 17589, new Class[]{FZResponse.class},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        super.onSuccess(courseFZResponse);
        Course course = (Course) courseFZResponse.data;
        // A null course leaves dubbingArt unset, so no player fragment is added.
        if (course == null) {
            return;
        }
        activity.dubbingArt = DubbingArt.getDubbingArtFromCourse(course, activity.dubbingId);
        activity.addPlayerFragment();
    }
}
