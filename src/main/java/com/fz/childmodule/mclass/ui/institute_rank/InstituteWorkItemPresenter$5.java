/*
 * Handles the reply to the question request for one task: it hides the progress indicator, stores
 * the questions on the shared presenter, and then either opens the exercise at once or, when the
 * earlier record already holds results, asks the student whether to continue the last attempt or
 * start over. Starting over first clears the saved answers on the server through the
 * InstituteWorkItemPresenter$6 subscriber. That subscriber opens the exercise only after the clear
 * succeeds, so both dialog choices end in the same static startExercise call.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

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

public class InstituteWorkItemPresenter$5 extends FZNetBaseSubscriber<FZResponse<ArrayList>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared presenter whose answers field is written here and whose exerciseRecord must already
     * be set by the record request before this subscriber runs.
     */
    public final InstituteWorkItemPresenter presenter;
    /**
     * Task whose questions were requested; passed on unchanged to the clear request and to
     * startExercise.
     */
    public final String taskId;

    public InstituteWorkItemPresenter$5(InstituteWorkItemPresenter presenter, String taskId) {
        this.presenter = presenter;
        this.taskId = taskId;
    }

    /**
     * Returns at once when an installed hot patch handles the call; the same guard opens every
     * method and click handler below.
     */
    public void onSuccess(FZResponse<ArrayList> fzResponse) {
        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 11519, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.view.hideProgress();
        // Stored before either branch because startExercise reads presenter.answers when it opens
        // the exercise.
        presenter.answers = fzResponse.data;
        // A non-empty result list means the student answered part of this task before, so a choice
        // is offered; otherwise the exercise starts fresh with zero elapsed time.
        if (!Utils.isListEmpty(presenter.exerciseRecord.exercise_results)) {
            SimpleDialog dialog = new SimpleDialog(presenter.view.getContext())
                    .setMessage("需要继续上次答题吗？")
                    .setCancelText("从头再来")
                    .setConfirmText("继续答题");
            // Cancel ("start over") and confirm ("continue") both end by opening the exercise,
            // only by different paths.
            dialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11521, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // clear the saved answers on the server, then start from the beginning
                    if (!PatchProxy.proxy(new Object[]{presenter, taskId}, null, InstituteWorkItemPresenter.changeQuickRedirect, true, 11509, new Class[]{InstituteWorkItemPresenter.class, String.class}, Void.TYPE).isSupported) {
                        if (!PatchProxy.proxy(new Object[]{taskId}, presenter, InstituteWorkItemPresenter.changeQuickRedirect, false, 11504, new Class[]{String.class}, Void.TYPE).isSupported) {
                            // Request body for the clear call; the institution comes from the
                            // presenter and the task from this subscriber.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("institution_id", presenter.institutionId);
                            map.put("task_id", taskId);
                            presenter.mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.clearStudentExerciseTask(map),
                                    new InstituteWorkItemPresenter$6(presenter, taskId)));
                        }
                    }
                }

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11522, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Resuming passes the record's cost time so the exercise continues with the
                    // time already spent.
                    InstituteWorkItemPresenter.startExercise(presenter, taskId, presenter.exerciseRecord.getCostTime());
                }
            };
            dialog.show();
        } else {
            InstituteWorkItemPresenter.startExercise(presenter, taskId, 0);
        }
    }

    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11520, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The progress indicator was shown before the record request, so both outcomes of this
        // request hide it.
        presenter.view.hideProgress();
        FZToast.showShortToast(presenter.view.getContext(), "题目加载失败:" + msg);
    }
}
