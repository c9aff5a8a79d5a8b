/*
 * Loads and keeps what a student's exercise screen needs for one task: the group detail, the
 * exercise list and the student's saved record. loadData starts three independent requests at once
 * and adds each one to mSubscriptions. They can finish in any order, so each getter returns null
 * until its own request succeeds. Only the group-detail request updates the view, and only it
 * reports failures. request sends a clear call whose subscriber is chosen by the caller, and
 * submitAnswer resets the cached record locally without sending any request.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.childmodule.mclass.data.bean.ExerciseGroupDetail;
import com.fz.childmodule.mclass.net.ClassApi;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZExerciseAnswerContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class FZExerciseAnswerPresenter extends FZBasePresenter implements FZExerciseAnswerContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClassApi api;
    public FZExerciseAnswerContract.View view;
    /**
     * Raw list taken as returned by getExercises; it stays null until that request succeeds.
     */
    public ArrayList exerciseList;
    public String institutionId;
    public String taskId;
    /**
     * Set from getStudentExerciseResults and reset in place by submitAnswer.
     */
    public ExerciseExerciseRecord record;

    /**
     * Holds the last group detail from getStudentExerciseGroupDetail, including end_time, which is
     * compared in seconds.
     */
    public ExerciseGroupDetail groupDetail;

    public FZExerciseAnswerPresenter(FZExerciseAnswerContract.View view,
                                     String institutionId,
                                     String taskId) {
        this.view = view;
        this.view.setPresenter(this);
        // The api is cached here for getExercises and getStudentExerciseResults, while the other
        // two calls fetch it again from ClassNetManager.
        this.api = ClassNetManager.getInstance().api;
        this.institutionId = institutionId;
        this.taskId = taskId;

        ClassProviderManager.getInstance().getUser().getStringUid();

    }

    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14887, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The three requests are not chained, and each callback writes only its own field, so none
        // of them depends on another having finished.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getStudentExerciseGroupDetail(taskId), new FZNetBaseSubscriber<FZResponse<ExerciseGroupDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onSuccess(FZResponse<ExerciseGroupDetail> response) {
                if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14890, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // end_time is compared with the current time in whole seconds: with end_time 1000
                // and a clock of 1001500 ms, 1001 > 1000, so setLoading gets true; at exactly 1000
                // s it gets false.
                groupDetail = response.data;

                //作答时间已结束
                view.setLoading(groupDetail.end_time < System.currentTimeMillis() / 1000 ? true : false);

                //显示练习组详情
                view.showGroupDetail(groupDetail);
            }

            @Override
            public void onFail(String errorMsg) {
                if(PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 14891, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only this request shows its error; failures of the other two leave their fields
                // unchanged and show no message.
                view.showMessage(errorMsg);
            }
        }));

        mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.getExercises(this.institutionId, this.taskId), new FZNetBaseSubscriber<FZResponse<ArrayList>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onSuccess(FZResponse<ArrayList> response) {
                if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14892, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // The outer-instance reference is needed because this code runs inside the
                // anonymous subscriber.
                FZExerciseAnswerPresenter.this.exerciseList = response.data;
            }

            @Override
            public void onFail(String errorMsg) {
            }
        }));

        mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.getStudentExerciseResults(this.institutionId, this.taskId), new FZNetBaseSubscriber<FZResponse<ExerciseExerciseRecord>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onSuccess(FZResponse<ExerciseExerciseRecord> response) {
                if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14893, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Replaces any earlier record, including one that submitAnswer had reset.
                FZExerciseAnswerPresenter.this.record = response.data;
            }

            @Override
            public void onFail(String errorMsg) {
            }
        }));
    }

    /**
     * The caller supplies the subscriber, so it handles the result of clearStudentExerciseTask
     * (the saved answers are cleared before a restart); only institution_id and task_id are sent.
     */
    @Override
    public void request(FZNetBaseSubscriber subscriber) {
        if(PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 14888, new Class[]{FZNetBaseSubscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both values come from the constructor and are sent even when null, since HashMap accepts
        // null values.
        HashMap<String, String> params = new HashMap<>();
        params.put("institution_id", this.institutionId);
        params.put("task_id", this.taskId);
        // The subscription is tracked with the others, and the caller's subscriber alone decides
        // what happens on success or failure.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.clearStudentExerciseTask(params), subscriber));
    }

    @Override
    public void submitAnswer() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14889, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is done when the record has not loaded yet.
        if (this.record != null) {
            // The results list is cleared in place, so any code holding it from getCurrentRecord
            // sees it empty.
            if (!Utils.isEmpty(this.record.exercise_results)) {
                this.record.exercise_results.clear();
            }
            // total_time is a string, so the reset value is "0" rather than a number.
            this.record.total_time = "0";
        }
    }

    @Override
    public String getGroupName() {
        // Returns the institution id given to the constructor, not a name taken from groupDetail.
        return institutionId;
    }

    @Override
    public ArrayList getAnswerList() {
        return exerciseList;
    }

    @Override
    public ExerciseExerciseRecord getCurrentRecord() {
        return record;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }
}
