/*
 * Fetches a teacher's view of one task and its report through ClassModel, then passes successful
 * results to the view. Each request goes through FZNetBaseSubscription.subscribe, and the returned
 * subscription is added to mSubscriptions from FZBasePresenter, so the base class holds every
 * request this presenter starts. A response reaches the view only when its status is 1. Failures
 * go to the base subscriber, and only the report load also logs them. When a feedback submit
 * returns status 1, a fresh detail load starts, so the view is refreshed through showTaskDetail
 * rather than by the submit call itself.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.util.Log;

import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

public class FZTaskDetailTeacherPresenter extends FZBasePresenter implements FZTaskDetailTeacherContract.IPresenter {
    private FZTaskDetailTeacherContract.IView view;
    private ClassModel classModel;
    /**
     * Set once in the constructor and read only by the reload after feedback; the two load methods
     * use the id passed to them instead.
     */
    private String taskId;

    public FZTaskDetailTeacherPresenter(FZTaskDetailTeacherContract.IView view, String taskId) {
        this.view = view;
        this.classModel = new ClassModel();
        this.taskId = taskId;
    }

    @Override
    public void loadTeacherTaskDetail(String taskId) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getTeacherTaskDetail(taskId), new FZNetBaseSubscriber<FZResponse<FZTeacherTaskDetail>>() {

            @Override
            public void onSuccess(FZResponse<FZTeacherTaskDetail> fzResponse) {
                // As in loadTaskReport, the detail is shown only when status is 1 and data is
                // present.
                super.onSuccess(fzResponse);
                if (fzResponse.status == 1 && fzResponse.data != null) {
                    view.showTaskDetail(fzResponse.data);
                    // Course members come from the same response as the detail, so both parts of
                    // the view update together.
                    view.showCourseMembers(fzResponse.data.course_member_list);
                }
            }

            @Override
            public void onFail(String errMsg) {
                // Only the base handling runs here; this presenter gives the view no error
                // callback.
                super.onFail(errMsg);
            }
        }));
    }

    @Override
    public void submitTaskFeedback(String uid, String taskId, String feedback) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.submitTaskFeedback(uid, taskId, feedback), new FZNetBaseSubscriber<FZResponse>() {

            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                if (fzResponse.status == 1) {
                    // reload the detail of the task this presenter was created for
                    loadTeacherTaskDetail(FZTaskDetailTeacherPresenter.this.taskId);
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        }));
    }

    @Override
    public void loadTaskReport(String taskId) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getTaskReportDetail(taskId), new FZNetBaseSubscriber<FZResponse<FZTaskReportDetail>>() {

            @Override
            public void onSuccess(FZResponse<FZTaskReportDetail> fzResponse) {
                super.onSuccess(fzResponse);
                if (fzResponse.status == 1 && fzResponse.data != null) {
                    view.showTaskReport(fzResponse.data);
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                // Unlike the other two failure paths, this one also writes the message to the log.
                Log.e("作业报告", errMsg);
            }
        }));
    }

}
