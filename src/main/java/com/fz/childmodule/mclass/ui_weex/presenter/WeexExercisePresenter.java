package com.fz.childmodule.mclass.ui_weex.presenter;

import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_weex.contract.WeexExerciseContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves a student's exercise answers through groupExercise/studentCommitTask.
 */
public class WeexExercisePresenter extends FZBasePresenter implements WeexExerciseContract.Presenter {
    public WeexExerciseContract.View view;

    public WeexExercisePresenter(WeexExerciseContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submitExercise(String instituteId, String taskId, int totalTime, List exerciseList, FZNetBaseSubscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("institution_id", instituteId);
        params.put("task_id", taskId);
        params.put("total_time", String.valueOf(totalTime));
        params.put("exercise_results", new Gson().toJson(exerciseList));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.commitStudentExerciseTask(params), subscriber));
    }
}
