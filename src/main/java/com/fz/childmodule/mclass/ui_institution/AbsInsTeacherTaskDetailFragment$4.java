/*
 * Confirm listener that showStarDialog installs on the class-star dialog: a tap sends the task id,
 * the logged-in teacher's uid as a string and the chosen student's uid to the presenter's
 * updateTask, then closes the dialog.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.FZSetClassStarDialog;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;

public class AbsInsTeacherTaskDetailFragment$4 implements View.OnClickListener {
    public final AbsInsTeacherTaskDetailFragment fragment;
    public final FZTeacherTaskDetail.FZStudentInfo studentInfo;
    public final FZSetClassStarDialog dialog;

    public AbsInsTeacherTaskDetailFragment$4(AbsInsTeacherTaskDetailFragment fragment, FZTeacherTaskDetail.FZStudentInfo studentInfo, FZSetClassStarDialog dialog) {
        this.fragment = fragment;
        this.studentInfo = studentInfo;
        this.dialog = dialog;
    }

    /**
     * starPresenterOf returns mPresenter as IBasePresenter, hence the cast, and the task id is
     * read through fragment.mPresenter directly, so both reads reach the same presenter object.
     */
    @Override
    public void onClick(View view) {
        ((FZInsTeacherTaskDetailContract.IPresenter) AbsInsTeacherTaskDetailFragment.starPresenterOf(fragment))
                .updateTask(fragment.mPresenter.getTaskId(),
                        ClassProviderManager.getInstance().mLoginProvider.getUser().uid + "", studentInfo.uid);
        // The dialog closes as soon as the request is issued, without waiting for its outcome.
        dialog.dismiss();
    }
}
