/*
 * Handles the course-detail request issued by the presenter's subscribe. On success with data it
 * stores the course, uses the course id as cachePath and runs initRecording. On failure it shows
 * item text 1 on the view.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubWholePresenter$2 extends FZNetBaseSubscriber<FZResponse<CourseDetail>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubWholePresenter presenter;

    public DubWholePresenter$2(DubWholePresenter dubWholePresenter) {
        this.presenter = dubWholePresenter;
    }

    @Override
    public void onSuccess(FZResponse<CourseDetail> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6855, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(response);
            // A response without data leaves the presenter untouched, so initRecording does not
            // run and the recording files are not set up.
            if (response.data != null) {
                this.presenter.courseDetail = response.data;
                this.presenter.cachePath = this.presenter.courseDetail.getId();
                this.presenter.initRecording();
            }
        }
    }

    @Override
    public void onFail(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6856, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(msg);
            this.presenter.view.showItemText(1, "");
        }
    }
}
