/*
 * Declares the stage module's service contract as an ARouter IProvider. The create methods return
 * an Intent or Fragment for the caller to launch or attach, while the open methods return nothing
 * and act through the given Context. Prop lists and quest results come back through listener
 * interfaces instead of return values.
 */
package com.fz.childmodule.stage.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.stage.service.data.QuestBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public interface IStageService extends IProvider {
    /**
     * Route path string for this provider; as an interface constant it is implicitly public,
     * static and final.
     */
    String SERVICE_PATH_STAGE = "/stage/router/IStageService";

    Intent createEvaluate(Context context, String studentId);

    Intent createPassIntent(Context context, String evaluationName, ArrayList<String> propPicRids, String studentId);

    Intent createCartoonWeex(Context context, String themeId);

    Intent createTestResult(Context context, String studentId);

    void openEvaluationActivity(Context context, String studentId, String gradeId);

    void openEvaluationActivityNew(Context context);

    void openDubCheckPointActivity(Context context, ArrayList<String> units, String gradeId, String studentId);

    void openEvaluationWarmUpActivity(Context context, String studentId);

    void openMagicCheckPointActivity(@NonNull Context context, String studentId, String gradeId);

    void openMagicCourseExamActivity(@NonNull Context context, String courseId, MagicExtra magicExtra, String lessonTitle);

    /**
     * The props are not returned; they are handed to the listener's onPropGetResponse as an
     * ArrayList of Prop.
     */
    void openProp(Context context, int readCount, IStagePropGetListener propGetListener);

    void registerActionListener(OnQuestResultListener actionListener);

    /**
     * Takes no argument, so it cannot target one listener; pair it with registerActionListener.
     */
    void unRegisterActionListener();

    Fragment createQuestFragment(List<QuestBean> questions, String localPath, String studentId);
}
