/*
 * Student variant of the task editor: submit goes straight to the presenter's submit, and a back
 * press closes the page without a prompt.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZEditOpenTaskStuPresenter;

public class FZEditOpenTaskStuFragment extends AbsEditOpenTaskFragment {

    public static FZEditOpenTaskStuFragment newInstance(String taskId) {
        FZEditOpenTaskStuFragment fragment = new FZEditOpenTaskStuFragment();
        new FZEditOpenTaskStuPresenter(fragment, taskId);
        return fragment;
    }

    /**
     * mPresenter must implement FZEditOpenTaskContract.Presenter, or this cast throws
     * ClassCastException.
     */
    @Override
    public void submitResult() {
        ((FZEditOpenTaskContract.Presenter)mPresenter).submit();
    }

    public void exitPage() {
        finish();
    }
}
