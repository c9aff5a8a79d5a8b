package com.fz.childmodule.mclass.ui.unit_task_detail;

import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.childmodule.mclass.data.bean.FZTaskPlanDetail;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one task plan (scheme) and keeps which of its lessons are checked.
 */
public class FZUnitTaskDetailPresenter extends FZBasePresenter implements FZUnitTaskDetailContract.Presenter {
    public FZUnitTaskDetailContract.View view;
    public ClassModel model;
    public String planId;
    public List<FZICourseVideo> courseVideos = new ArrayList<>();

    public FZUnitTaskDetailPresenter(FZUnitTaskDetailContract.View view, String planId) {
        this.view = view;
        this.planId = planId;
        this.model = new ClassModel();
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showLoading();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.api.getPlanDetail(planId), new FZNetBaseSubscriber<FZResponse<FZTaskPlanDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZTaskPlanDetail> response) {
                super.onSuccess(response);
                courseVideos.clear();
                if (response.data != null && response.data.course_list != null) {
                    for (FZTaskCourseListBean course : response.data.course_list) {
                        course.setIsCanSelect(true);
                        courseVideos.add(course);
                    }
                }
                view.showDetail(response.data);
            }
        }));
    }

    @Override
    public void setLessonSelected(int position, boolean checked) {
        if (position >= 0 && position < courseVideos.size()) {
            courseVideos.get(position).setIsSelected(checked);
        }
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return courseVideos;
    }
}
