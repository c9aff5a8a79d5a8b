/*
 * Click handler for the teacher title button. When a task is loaded, it opens the task manager for
 * that task's courses with request code 100. On an OK result, it replaces the task's course list
 * with the one returned. The click is reported to Sensors analytics even when no task is loaded.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.ui.task_manager.FZTaskManagerActivity;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class FZTaskDetailActivity$3 implements android.view.View.OnClickListener {
    public final FZTaskDetailActivity activity;

    public FZTaskDetailActivity$3(FZTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (activity.task != null) {
            FZTaskManagerActivity.createJump(activity.mActivity, activity.task.task_id, activity.insId, activity.task.course_member_list,
                    activity.getTrackName()).startForResult(activity, 100, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent result) {
                    if (resultCode == Activity.RESULT_OK) {
                        // If the extra is absent, getSerializableExtra yields null, and the course
                        // list becomes null.
                        ArrayList<FZTask.TaskCourse> changedCourses = (ArrayList<FZTask.TaskCourse>) result.getSerializableExtra("RESULT_TASK_KEY");
                        activity.task.course_member_list = changedCourses;
                    }
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
