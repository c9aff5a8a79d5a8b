/*
 * Presenter for the teacher's task detail screen: each method sends one request through
 * ClassModel, adds its subscription to mSubscriptions, and passes the result to the view.
 * onSelectClass caches the returned detail in taskDetail, which isEditable, getTitle and
 * getTaskDetail read. publishTask and saveTask call onSelectClass again when the response status
 * is 1. The classId given to the constructor is used by submitTask, setStatus and those reloads,
 * while onSelectClass and deleteItem take their id as an argument.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailTeacherContract;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

public class FZTaskDetailTeacherPresenter extends FZBasePresenter implements FZTaskDetailTeacherContract.IPresenter {
    public FZTaskDetailTeacherContract.IView view;
    public ClassModel model;
    /**
     * Null until onSelectClass gets a response with data; each later response with data replaces
     * it.
     */
    public FZTeacherTaskDetail taskDetail;
    public String classId;
    /**
     * Blocks overlapping submitTask calls; onFail is the only place that resets it.
     */
    public boolean requesting;

    public FZTaskDetailTeacherPresenter(FZTaskDetailTeacherContract.IView view, String classId) {
        this.view = view;
        model = new ClassModel();
        this.classId = classId;
    }

    @Override
    public void onSelectClass(String classId) {
        // The id comes from the argument, not the classId field, so loadTaskDetail can pass a task
        // id here.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherTaskDetail(classId), new FZNetBaseSubscriber<FZResponse<FZTeacherTaskDetail>>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
                view.showSaveSuccess();
            }

            @Override
            public void onSuccess(FZResponse<FZTeacherTaskDetail> o) {
                super.onSuccess(o);
                // Stored before the view is updated, so view callbacks that read getTaskDetail see
                // the new data. A response without data is ignored.
                if (o.data == null) {
                    return;
                }
                taskDetail = o.data;
                view.showDetail(o.data);
                view.showCourses(o.data.course_member_list);
            }
        }));
    }

    @Override
    public void submitTask() {
        // The flag is only cleared on failure, so a successful request is never repeated
        if (requesting) {
            return;
        }
        requesting = true;
        // Sends the field classId with the fixed argument "0". On success a remind record for
        // classId is stored in module preferences before the view shows its no-data state.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.queryTaskUser(classId, "0"), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
                requesting = false;
            }

            @Override
            public void onSuccess(FZResponse o) {
                super.onSuccess(o);
                ModulePreferenceHelper.getInstance(view.getContext()).addRemindRecord(classId);
                view.showNoData();
            }
        }));
    }

    @Override
    public boolean isEditable() {
        // For example, a null detail, an institution_id of "" or one of "0" all give false, and
        // "12" gives true.
        return taskDetail != null && !TextUtils.isEmpty(taskDetail.institution_id) && !("0".equals(taskDetail.institution_id));
    }

    @Override
    public void publishTask(String classId, String text, String title, String desc) {
        // The title is set on every onSuccess, before status is checked. The reload uses the
        // presenter's classId field, not this method's classId argument.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.addTaskMember(classId, text, title, desc), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
            }

            @Override
            public void onSuccess(FZResponse o) {
                super.onSuccess(o);
                view.showTitle("取消班级之星");
                if (o.status == 1) {
                    onSelectClass(FZTaskDetailTeacherPresenter.this.classId);
                }
            }
        }));
    }

    @Override
    public void saveTask(String classId, String text, String title, String desc) {
        // Works like publishTask, but calls removeTaskMember and sets the other title.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeTaskMember(classId, text, title, desc), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
            }

            @Override
            public void onSuccess(FZResponse o) {
                super.onSuccess(o);
                view.showTitle("班级之星");
                if (o.status == 1) {
                    onSelectClass(FZTaskDetailTeacherPresenter.this.classId);
                }
            }
        }));
    }

    @Override
    public void deleteItem(String id) {
        // Fetches the report for id, and o.data goes to showReport unchanged, even when it is
        // null.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskReport(id), new FZNetBaseSubscriber<FZResponse<FZTaskReportDetail>>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
                Log.e("活动报告", message);
            }

            @Override
            public void onSuccess(FZResponse<FZTaskReportDetail> o) {
                super.onSuccess(o);
                view.showReport(o.data);
            }
        }));
    }

    @Override
    public void setStatus(int status) {
        // status is sent as its decimal string, for example 2 becomes "2". Success hides progress
        // and calls setLoading(true), while failure only calls setLoading(false).
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.setScoreDifficulty(classId, status + ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
                view.setLoading(false);
            }

            @Override
            public void onSuccess(FZResponse o) {
                super.onSuccess(o);
                view.hideProgress();
                view.setLoading(true);
            }
        }));
    }

    @Override
    public FZTeacherTaskDetail getTaskDetail() {
        return taskDetail;
    }

    @Override
    public String getTitle() {
        // Returns institution_id from the cached detail, or an empty string before any detail has
        // loaded.
        if (taskDetail != null) {
            return taskDetail.institution_id;
        }
        return "";
    }

    @Override
    public void loadTaskDetail(String taskId) {
        // Issues the same request as onSelectClass, with taskId as its id.
        onSelectClass(taskId);
    }

    @Override
    public void loadTaskReport(String taskId) {
        // Issues the same request as deleteItem, fetching the report for taskId.
        deleteItem(taskId);
    }
}
