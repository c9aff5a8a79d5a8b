/*
 * Handles the final step of the start-over path: once the server has cleared the saved answers,
 * the local copy is emptied to match and the exercise starts at cost time 0.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteTeacherPresenter$6 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String taskId;
    public final InstituteTeacherPresenter presenter;

    public InstituteTeacherPresenter$6(InstituteTeacherPresenter presenter, String taskId) {
        super();
        this.presenter = presenter;
        this.taskId = taskId;
    }

    public void onSuccess(FZResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11196, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing the local list keeps presenter.exerciseRecord in step with the server, since
        // startExercise hands this record to the exercise screen.
        this.presenter.exerciseRecord.exercise_results.clear();
        InstituteTeacherPresenter.startExercise(this.presenter, this.taskId, 0);
    }

    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11197, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On failure nothing is cleared or launched, and the local record keeps its results.
        FZToast.showShortToast(this.presenter.view.getContext(), "题目清空失败，请重试");
    }
}
