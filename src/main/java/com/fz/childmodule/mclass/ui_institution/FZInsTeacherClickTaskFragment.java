package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.ui_institution.presenter.FZInsTeacherClickTaskPresenter;

/**
 * The teacher's detail of an institution's click-read task (type 3): the common task detail
 * page, whose loaded task is also handed to the hosting activity for its menu.
 */
public class FZInsTeacherClickTaskFragment extends AbsInsTeacherTaskDetailFragment {
    public OnGetTaskListener taskListener;

    public static FZInsTeacherClickTaskFragment newInstance(String taskId, String classId, boolean isFromOutside) {
        FZInsTeacherClickTaskFragment fragment = new FZInsTeacherClickTaskFragment();
        new FZInsTeacherClickTaskPresenter(fragment, taskId, classId, isFromOutside);
        return fragment;
    }

    @Override
    public void showTaskDetail(FZTeacherTaskDetail task) {
        super.showTaskDetail(task);
        if (taskListener != null) {
            taskListener.onGetTask(task);
        }
    }

    /**
     * Hears the click-read task once it is loaded.
     */
    public interface OnGetTaskListener {
        void onGetTask(FZTeacherTaskDetail task);
    }
}
