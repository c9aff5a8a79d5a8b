package com.fz.childmodule.mclass.ui_weex.moudle;

import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;

import org.apache.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Weex module of the exercise task page (supportingPractice). The page's questions, the answers
 * given so far and the time spent are kept in static fields for the page's lifetime; they are
 * set for each task by resetQuestList before the page opens.
 */
public class FZWeexSupportingPracticeModule extends WXModule {
    /**
     * Where a downloaded copy of the page lives; it is used instead of the packaged one when
     * present.
     */
    public static final String mWeexLocalPath = IFileConstants.APP_WEEX_DIR + "/supportingPractice";

    public static String mTaskId;
    public static String mInstituteId;
    public static int mActivityId;
    public static List mQuestList = new ArrayList();
    /**
     * The answers given so far, one record per exercise.
     */
    public static List<ExerciseExerciseRecord.ExerciseItem> mExerciseList = new ArrayList<>();
    /**
     * Time spent on the task, in seconds.
     */
    public static int mTotalTime;

    /**
     * Starts the page state for a task: its questions, and the answers and time of an earlier
     * attempt when there is one.
     */
    public static void resetQuestList(String taskId, String instituteId, int activityId, ArrayList questList,
                                      ExerciseExerciseRecord record) {
        mTaskId = taskId;
        mInstituteId = instituteId;
        mActivityId = activityId;
        mQuestList = questList == null ? new ArrayList() : questList;
        mExerciseList = new ArrayList<>();
        mTotalTime = 0;
        if (record != null) {
            if (record.exercise_results != null) {
                mExerciseList.addAll(record.exercise_results);
            }
            mTotalTime = record.getCostTime();
        }
    }
}
