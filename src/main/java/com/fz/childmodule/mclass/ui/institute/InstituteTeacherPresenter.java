/*
 * Presenter for the institution screen, in teacher or non-teacher mode. subscribe stores the
 * institution's equity in global data, loadData fills workInfoList for the view, and
 * exerciseOperateClick starts the chain $4 → $5 → optionally $6, which ends in startExercise
 * opening the exercise screen. The helper subscribers share state through this presenter's public
 * fields: the chain fills exerciseRecord and exerciseAnswers before startExercise reads them.
 * hasSubmitted reads the per-user flag that $3 writes.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_weex.WeexExerciseActivity;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.InstituteEquity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 机构老师端
 */
public class InstituteTeacherPresenter extends FZBasePresenter implements InstituteTeacherContract.IPresenter{
    public static ChangeQuickRedirect changeQuickRedirect;
    public InstituteTeacherContract.IView view;
    public ClassModel classModel;
    public String institutionId;
    public boolean teacherMode;
    /**
     * Set by $4 before the questions load and null until then; startExercise passes whatever is
     * here.
     */
    public ExerciseExerciseRecord exerciseRecord;
    public ArrayList exerciseAnswers;
    /**
     * Created once and refilled in place by loadData, so anything that holds this list sees new
     * rows without getting a new reference.
     */
    public List<FZInsMainWorkInfo> workInfoList = new ArrayList<>();
    /**
     * The work row a teacher picked last.
     */
    public int selectedPosition = -1;

    public InstituteTeacherPresenter(InstituteTeacherContract.IView view, String institutionId, boolean teacherMode) {
        this.view = view;
        // institutionId and teacherMode are still unset while setPresenter runs, because they are
        // assigned after it.
        this.view.setPresenter(this);

        classModel = new ClassModel();
        this.institutionId = institutionId;
        this.teacherMode = teacherMode;
    }

    /**
     * Static so the helper subscribers can call it with the presenter; costTime is 0 for a fresh
     * start or the record's cost time when resuming.
     */
    public static void startExercise(InstituteTeacherPresenter presenter, String taskId, int costTime) {
        if (PatchProxy.proxy(new Object[]{presenter, taskId, costTime}, null, changeQuickRedirect, true, 11183,
                new Class[]{InstituteTeacherPresenter.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{taskId, costTime}, presenter, changeQuickRedirect, false, 11179,
                new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Passes the answers and record gathered by $5 and $4; the last argument is null.
            WeexExerciseActivity.createJump(presenter.view.getContext(), presenter.institutionId, taskId, costTime,
                    presenter.exerciseAnswers, presenter.exerciseRecord, null).start();
        }
    }

    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();

        //获取机构权益
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getInstituteEquity(institutionId), new FZNetBaseSubscriber<FZResponse<InstituteEquity>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<InstituteEquity> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11184, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(data);
                FZApplicationGlobalData.getInstance().putEquity(institutionId, data.data);
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11185, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "机构id == " + institutionId + "权益获取失败:" + msg);
            }
        }));
    }

    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // teacherMode sends "2" as the first request argument, otherwise "3".
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getInstituteIndex(teacherMode ? "2" : "3", institutionId), new FZNetBaseSubscriber<FZResponse<List<FZInsMainWorkInfo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZInsMainWorkInfo>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11186, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(data);
                // Clearing before addAll replaces the rows instead of appending them on repeated
                // loads, and the view is notified only after both steps.
                workInfoList.clear();
                workInfoList.addAll(data.data);
                view.showData();
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11187, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }
        }));
    }

    public boolean hasSubmitted(int sectionIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sectionIndex}, this, changeQuickRedirect, false,
                11173, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reads the flag $3 writes under the current user's uid, defaulting to false when this
        // user never submitted, e.g. sectionIndex 2 reads
        // InstituteTeacherPresenter_FeatureHasSubmit_2.
        User userInfo = ClassProviderManager.getInstance().getUser();
        return ModulePreferenceHelper.getInstance(view.getContext()).getBoolean(
                userInfo.uid, "InstituteTeacherPresenter_FeatureHasSubmit_" + sectionIndex, false);
    }

    /**
     * A teacher picked a work row; the position is kept.
     */
    public void onPositionSelected(int position) {
        selectedPosition = position;
    }

    /**
     * Starts an exercise task: the saved answers first ($4), then the questions ($5).
     */
    public void exerciseOperateClick(String taskId) {
        // The progress shown here is hidden by $4 on failure, or by $5 when the questions arrive
        // or fail.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                ClassNetManager.getInstance().api.getStudentExerciseResults(institutionId, taskId),
                new InstituteTeacherPresenter$4(this, taskId)));
    }

    /**
     * The user asked for a feature that is still being built.
     */
    public void feedback(String featureName) {
        view.showFeedbackDeveloping(featureName);
    }
}
