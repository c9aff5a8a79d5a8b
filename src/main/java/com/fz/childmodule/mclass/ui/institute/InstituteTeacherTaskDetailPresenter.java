/*
 * Fetches a teacher's task detail and task report through ClassModel and hands the results to the
 * view. Each request's subscription is added to mSubscriptions from the base presenter. A failed
 * detail load closes the page, while a failed report load is only logged. A successful class-star
 * request reloads the detail with the task id given to the constructor.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.util.Log;

import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.schoolteacher.FZTaskDetailTeacherContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

public class InstituteTeacherTaskDetailPresenter extends FZBasePresenter implements FZTaskDetailTeacherContract.IPresenter{
    private ClassModel model;
    private FZTaskDetailTeacherContract.IView view;
    /**
     * Task id from the constructor; only the reload after setClassStar uses it, while both load
     * methods take their own argument.
     */
    private  String taskId;

    public InstituteTeacherTaskDetailPresenter(FZTaskDetailTeacherContract.IView view,String taskId){
        this.view = view;
        model = new ClassModel();
        this.taskId = taskId;
    }

    @Override
    public void loadReportDetail(String taskId) { //作业报告
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskReportDetail(taskId), new FZNetBaseSubscriber<FZResponse<FZTaskReportDetail> >(){
            @Override
            public void onSuccess(FZResponse<FZTaskReportDetail> report) {
                super.onSuccess(report);
                // The report reaches the view only when status is 1 and data is non-null; any
                // other response is dropped.
                if(report.status == 1){     //成功
                    if(report.data!=null){
                        view.showReportDetail(report.data);
                    }
                }
            }
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                Log.e("作业报告",errMsg);
            }
        }));
    }

    @Override
    public void loadTaskDetail(String taskId) {     //作业详情
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherTaskDetail(taskId), new FZNetBaseSubscriber<FZResponse<FZTeacherTaskDetail> >(){
            @Override
            public void onSuccess(FZResponse<FZTeacherTaskDetail> detail) {
                super.onSuccess(detail);
                // Shows the detail first, then notifies the host listener with the same object.
                view.showTaskDetail(detail.data);
                view.notifyTaskLoaded(detail.data);
            }
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                // Any failure finishes the host activity through closePage.
                view.closePage();
            }
        }));
    }

    @Override
    public void setClassStar(String taskId, String teacherUid, final String studentUid) {   //设为班级之星
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.setClassStar(taskId, teacherUid,studentUid) , new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                if(response.status == 1){     //成功
                   // Reloading refreshes is_set_star and the student list, so a second tap on the
                   // star button then shows the "already chosen" toast.
                   loadTaskDetail(InstituteTeacherTaskDetailPresenter.this.taskId);
                }
            }
            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        }));
    }
}
