/*
 * Click handler shaped as the confirm action of the class-star dialog: a tap sends the selection
 * to the fragment's presenter and then closes the dialog.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.FZSetClassStarDialog;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;

/**
 * Confirm handler for the star dialog that calls updateTask with the task id, the teacher uid
 * and the student uid through updateTask, as $4 does.
 */
public class AbsInsTeacherTaskDetailFragment$3 implements View.OnClickListener {
    public final AbsInsTeacherTaskDetailFragment fragment;
    public final FZTeacherTaskDetail.FZStudentInfo studentInfo;
    public final FZSetClassStarDialog dialog;

    public AbsInsTeacherTaskDetailFragment$3(AbsInsTeacherTaskDetailFragment fragment, FZTeacherTaskDetail.FZStudentInfo studentInfo, FZSetClassStarDialog dialog) {
        this.fragment = fragment;
        this.studentInfo = studentInfo;
        this.dialog = dialog;
    }

    /**
     * presenterOf returns mPresenter typed as IBasePresenter, which is why it is cast back to the
     * contract interface, and the logged-in user's numeric uid is appended to an empty string so
     * the presenter receives it as text.
     */
    @Override
    public void onClick(View view) {
        ((FZInsTeacherTaskDetailContract.IPresenter) AbsInsTeacherTaskDetailFragment.presenterOf(fragment))
                .updateTask(fragment.mPresenter.getTaskId(),
                        ClassProviderManager.getInstance().mLoginProvider.getUser().uid + "", studentInfo.uid);
        // Dismissal follows right after the request is issued and does not wait for its result.
        dialog.dismiss();
    }
}
