/*
 * Teacher task-detail presenter that adds nothing of its own and passes the fixed type value 5 to
 * the base presenter.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;

public class FZInsTeacherOpenTaskPresenter extends AbsTeacherTaskDetailPresenter {

    public FZInsTeacherOpenTaskPresenter(FZInsTeacherTaskDetailContract.IView view, String id, String taskId, boolean isOver) {
        super(view, id, 5, taskId, isOver);

    }
}
