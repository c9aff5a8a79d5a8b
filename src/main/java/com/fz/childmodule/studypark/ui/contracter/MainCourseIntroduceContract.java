/*
 * Contract for a main course introduction: the view shows the detail, flagged when a subject must
 * be chosen, or opens it; the presenter adds nothing.
 */
package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * 文件描述： 主课介绍
 */

public interface MainCourseIntroduceContract {
    interface View extends FZIBaseView<Presenter> {
        void openDetail(MainCourseDetail data);

        void showDetail(MainCourseDetail data, boolean needChooseSubject);


    }

    interface Presenter extends FZIBasePresenter {
    }
}
