/*
 * Fetches and shows the data for one student's task result screen: error-word stats, the task
 * detail list with the teacher's comment, and not-mastered words. It also sends a teacher comment
 * or a homework reminder. Each request goes through ClassModel, is wrapped by
 * FZNetBaseSubscription and added to mSubscriptions, and its success callback pushes the result to
 * the view. taskId and studentId are set by the constructor. A missing studentId is filled with
 * the signed-in user's uid by loadErrorWords or loadData, and the other requests then reuse that
 * value. The constructor hands itself to the view, so the view must exist before construction.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import android.text.TextUtils;
import android.util.Log;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZUnMasterWordInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class FZErrorWordPresenter extends FZBasePresenter implements FZErrorWordContract.Presenter {


    private String remark;
    private FZErrorWordContract.View view;
    private ClassModel classModel;
    private String taskId;
    private String studentId;
    //任务详情请求结果
    List<FZStudentTaskDetail.TaskDetail> taskDetails = new ArrayList<>();

    public FZErrorWordPresenter(FZErrorWordContract.View view, String mTaskId, String mStudentId) {
        this.view = view;
        classModel = new ClassModel();
        this.taskId = mTaskId;
        this.studentId = mStudentId;
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Only the error-word stats load on subscribe; task details, not-mastered words, comments
        // and reminders wait for their own calls.
        loadErrorWords();
    }

    private void loadErrorWords() {
        // Falls back to the signed-in user's uid, turned into a String by concatenation, when the
        // given id is null or empty.
        if (studentId == null || TextUtils.isEmpty(studentId)) {
            studentId = ClassProviderManager.getInstance().getUser().uid + "";
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getErrorWords(taskId, studentId), new FZNetBaseSubscriber<FZResponse<FZErrorWord>>() {
            @Override
            public void onSuccess(FZResponse<FZErrorWord> response) {
                super.onSuccess(response);
                // response.data goes straight to the view without any status check.
                view.showErrorWordStats(response.data);
            }

            @Override
            public void onFail(String msg) {
                // A failure only runs the base subscriber's handling; the view is not told.
                super.onFail(msg);
            }
        }));
    }

    @Override
    public void loadData() {
        // Clearing first keeps the list from doubling when loadData runs again.
        taskDetails.clear();
        // Only null triggers the fallback here, so an empty id is sent as is, unlike in
        // loadErrorWords.
        if (studentId == null) {
            studentId = ClassProviderManager.getInstance().getUser().uid + "";
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getStudentTaskDetail(taskId, studentId),
                new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
                    @Override
                    public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                        super.onSuccess(response);
                        // Appends the new rows to the cleared list, then hands the whole response
                        // to the view and passes the comment type, text and duration separately.
                        taskDetails.addAll(response.data.list);
                        //更新任务信息
                        view.showTaskDetail(response.data);
                        //老师评语
                        view.showTeacherComment(response.data.comment_type, response.data.comment, response.data.comment_duration);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void loadTaskDetail() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getNotMasteredWords(taskId, studentId),
                new FZNetBaseSubscriber<FZResponse<List<FZUnHolderWordInfo>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZUnHolderWordInfo>> response) {
                        super.onSuccess(response);
                        // Status 1 with at least one word is the only case that reaches the view;
                        // an empty list or any other status leaves the view unchanged.
                        if (response.status == 1 && response.data.size() > 0) {
                            view.showUnMasteredWords(response.data);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public void commitTeacherComment(String comment, String commentType, int commentDuration) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.commitTeacherComment(taskId, comment, commentType, studentId, commentDuration),
                new FZNetBaseSubscriber<FZResponse<FZTeacherCommitResult>>() {
                    @Override
                    public void onSuccess(FZResponse<FZTeacherCommitResult> response) {
                        super.onSuccess(response);
                        // The log line reads response.data before the status is checked, so it
                        // runs for both outcomes.
                        Log.e("评语", response.data.toString());
                        // Status 1 means accepted: a fixed success toast and
                        // showCommitResult(true). Any other status shows the server's msg and
                        // reports false with whatever data came back.
                        if (response.status == 1) {
                            FZToast.showShortToast(view.getContext(), "评论成功");
                            view.showCommitResult(true, response.data);

                        } else {
                            FZToast.showShortToast(view.getContext(), response.msg);
                            view.showCommitResult(false, response.data);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // A request failure reports false with null data, so showCommitResult must
                        // accept null.
                        view.showCommitResult(false, null);
                    }
                }));
    }

    @Override
    public void warnStudent() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.warnStudent(taskId, studentId),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        // The fixed toast is shown on any onSuccess, whatever response.status
                        // holds.
                        view.showToast("已给未完成作业的学生发送了作业提醒");
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public String getStudentId() {
        return remark;
    }

    @Override
    public String getStudentName() {
        return taskId;
    }

    @Override
    public String getCurrentUid() {
        // This is the id used in every request, which after a load may be the signed-in user's
        // uid.
        return studentId;
    }

    @Override
    public boolean isVip2() {
        // Reads the signed-in user's VIP flag on each call rather than caching it.
        return ClassProviderManager.getInstance().getUser().isVip();
    }
}
