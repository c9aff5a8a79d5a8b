/*
 * The view shows a loading state or an FZTaskPlanDetail, while the presenter records a checked
 * state per lesson position and exposes an FZICourseVideo list.
 */
package com.fz.childmodule.mclass.ui.unit_task_detail;

import com.fz.childmodule.mclass.data.bean.FZTaskPlanDetail;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

public interface FZUnitTaskDetailContract {
    interface Presenter extends FZIBasePresenter {
        void setLessonSelected(int position, boolean checked);
        List<FZICourseVideo> getCourseVideos();
    }
    interface View extends FZIBaseView<Presenter> {
        void showLoading();
        void showDetail(FZTaskPlanDetail data);
    }
}
