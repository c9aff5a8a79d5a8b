/*
 * Handles the reply to clearing a task's saved answers. On success it empties the local copy of
 * the results and opens the exercise from the start with zero time; on failure it only shows a
 * "clearing failed, please retry" message, and the exercise is not opened.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteWorkItemPresenter$6 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteWorkItemPresenter presenter;
    public final String taskId;

    public InstituteWorkItemPresenter$6(InstituteWorkItemPresenter presenter, String taskId) {
        this.presenter = presenter;
        this.taskId = taskId;
    }

    public void onSuccess(FZResponse fzResponse) {
        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 11523, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same record object is later passed to the exercise, so clearing it here means the
        // exercise receives no earlier results.
        presenter.exerciseRecord.exercise_results.clear();
        InstituteWorkItemPresenter.startExercise(presenter, taskId, 0);
    }

    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11524, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(presenter.view.getContext(), "题目清空失败，请重试");
    }
}
