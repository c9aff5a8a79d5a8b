/*
 * Handles the first step of starting an exercise: it receives the user's saved answer record for a
 * task, stores it on the presenter, then requests the task's questions with
 * InstituteTeacherPresenter$5 as the next handler. The record must be stored before the questions
 * arrive, because $5 reads presenter.exerciseRecord to decide whether to offer resuming.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InstituteTeacherPresenter$4 extends FZNetBaseSubscriber<FZResponse<ExerciseExerciseRecord>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String taskId;
    public final InstituteTeacherPresenter presenter;

    public InstituteTeacherPresenter$4(InstituteTeacherPresenter presenter, String taskId) {
        super();
        this.presenter = presenter;
        this.taskId = taskId;
    }

    public void onSuccess(FZResponse<ExerciseExerciseRecord> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11190, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The record is kept on the shared presenter rather than passed along; $5, $6 and
        // startExercise all read it from there.
        this.presenter.exerciseRecord = response.data;
        //加载题目
        if (!PatchProxy.proxy(new Object[]{this.presenter, this.taskId}, null, InstituteTeacherPresenter.changeQuickRedirect, true, 11181, new Class[]{InstituteTeacherPresenter.class, String.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{this.taskId}, this.presenter, InstituteTeacherPresenter.changeQuickRedirect, false, 11177, new Class[]{String.class}, Void.TYPE).isSupported) {
                // The question request joins the presenter's mSubscriptions set like the others;
                // the progress shown by exerciseOperateClick stays up until $5 gets an answer.
                this.presenter.mSubscriptions.add(FZNetBaseSubscription.subscribe(
                        ClassNetManager.getInstance().api.getExercises(this.presenter.institutionId, this.taskId),
                        new InstituteTeacherPresenter$5(this.presenter, this.taskId)));
            }
        }
    }

    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11191, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On failure the chain stops here: the progress shown by exerciseOperateClick is hidden, a
        // toast carries the server message, and no question request is made.
        this.presenter.view.hideProgress();
        FZToast.showShortToast(this.presenter.view.getContext(), "答题记录获取失败:" + msg);
    }
}
