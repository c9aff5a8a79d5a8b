/*
 * Contract for a main course detail page: the view shows a MainCourseDetail, and the presenter
 * hands back the detail it holds.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * 文件描述： 主课介绍
 */

public interface MainCourseDetailContract {
    interface View extends FZIBaseView<Presenter> {
        void showDetail(MainCourseDetail detail);
    }

    interface Presenter extends FZIBasePresenter {
        MainCourseDetail getCourseDetail();

    }
}
