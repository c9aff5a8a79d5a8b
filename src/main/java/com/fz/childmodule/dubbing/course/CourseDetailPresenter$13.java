package com.fz.childmodule.dubbing.course;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailPresenter$13 implements CopyrightVideoRequest.FZCopyrightVideoRequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseDetailPresenter presenter;

    public CourseDetailPresenter$13(CourseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest.FZCopyrightVideoRequestListener
    public void onSuccess(String video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 2369, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty result keeps the video the course detail already had, and binding still
        // goes ahead.
        if (!TextUtils.isEmpty(video)) {
            this.presenter.courseDetail.video = video;
            FZLogger.info(CourseDetailPresenter$13.class.getSimpleName(), CommonHelper.newBuilderOf("TYPE_WAIYANSHE copyrightVideo: ").append(this.presenter.courseDetail.video).toString());
        }

        if (this.presenter.courseDetail.isAlbum()) {
            this.presenter.loadAlbumCourses(this.presenter.courseDetail.album_id);
        } else {
            this.presenter.bindCourseData();
        }
    }
}
