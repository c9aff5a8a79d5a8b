/*
 * Handles the second step of starting an exercise: it receives the question list, then either
 * starts fresh or asks the user whether to resume. With no saved results it launches the exercise
 * at cost time 0. Otherwise a dialog lets the user continue with the record's cost time, or clear
 * the saved answers on the server through InstituteTeacherPresenter$6, which then starts from 0.
 * It relies on InstituteTeacherPresenter$4 having already set presenter.exerciseRecord.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.view.View;

import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class InstituteTeacherPresenter$5 extends FZNetBaseSubscriber<FZResponse<ArrayList>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String taskId;
    public final InstituteTeacherPresenter presenter;

    public InstituteTeacherPresenter$5(InstituteTeacherPresenter presenter, String taskId) {
        super();
        this.presenter = presenter;
        this.taskId = taskId;
    }

    public void onSuccess(FZResponse<ArrayList> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11192, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress is hidden before either branch, so neither the dialog nor the exercise screen
        // opens while it is showing; $6 does not show it again.
        this.presenter.view.hideProgress();
        // The raw list is kept on the presenter and handed unchanged to the exercise screen by
        // startExercise.
        this.presenter.exerciseAnswers = response.data;
        // An empty result list means there is nothing to resume, so the exercise starts directly
        // with cost time 0 and no dialog.
        if (Utils.isListEmpty(this.presenter.exerciseRecord.exercise_results)) {
            InstituteTeacherPresenter.startExercise(this.presenter, this.taskId, 0);
        } else {
            // Cancel means start over after clearing; confirm means continue with the saved
            // answers.
            SimpleDialog dialog = (new SimpleDialog(this.presenter.view.getContext())).setMessage("需要继续上次答题吗？").setCancelText("从头再来").setConfirmText("继续答题");
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCancelClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11194, new Class[]{View.class}, Void.TYPE).isSupported) {
                        InstituteTeacherPresenter presenter = InstituteTeacherPresenter$5.this.presenter;
                        String taskId = InstituteTeacherPresenter$5.this.taskId;
                        //清空上次答题记录后从头开始
                        if (!PatchProxy.proxy(new Object[]{presenter, taskId}, null, InstituteTeacherPresenter.changeQuickRedirect, true, 11182, new Class[]{InstituteTeacherPresenter.class, String.class}, Void.TYPE).isSupported) {
                            if (!PatchProxy.proxy(new Object[]{taskId}, presenter, InstituteTeacherPresenter.changeQuickRedirect, false, 11178, new Class[]{String.class}, Void.TYPE).isSupported) {
                                // The server clear request is keyed by institution and task; the
                                // local record is emptied only after it succeeds, in $6.
                                HashMap<String, String> params = new HashMap<>();
                                params.put("institution_id", presenter.institutionId);
                                params.put("task_id", taskId);
                                presenter.mSubscriptions.add(FZNetBaseSubscription.subscribe(
                                        ClassNetManager.getInstance().api.clearStudentExerciseTask(params),
                                        new InstituteTeacherPresenter$6(presenter, taskId)));
                            }
                        }
                    }
                }

                public void onConfirmClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11195, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Resuming passes the record's cost time instead of 0, together with the
                        // kept answers and record.
                        InstituteTeacherPresenter.startExercise(InstituteTeacherPresenter$5.this.presenter, InstituteTeacherPresenter$5.this.taskId, ((InstituteTeacherPresenter$5.this.presenter.exerciseRecord.getCostTime() )));
                    }
                }
            };
            dialog.show();
        }

    }

    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11193, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a question list there is no exercise: progress is hidden and a toast carries the
        // server message.
        this.presenter.view.hideProgress();
        FZToast.showShortToast(this.presenter.view.getContext(), "题目加载失败:" + msg);
    }
}
