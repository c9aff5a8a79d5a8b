/*
 * Presenter half of the course detail contract, built on FZIBasePresenter. It holds the loaded
 * detail and content list, supports a first data request and a detail refresh, and exposes the
 * separate content presenter.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZFmCourseDetailContract$Presenter extends FZIBasePresenter {
    FZFmCourseDetail getCourseDetail();

    List<FZFmCourseContent> getCourseContents();

    void refreshDetail();

    FZFmCourseContentContract$Presenter getContentPresenter();

    void requestData();
}
