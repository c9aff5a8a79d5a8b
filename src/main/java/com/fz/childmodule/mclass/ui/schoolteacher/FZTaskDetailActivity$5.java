/*
 * Handles the teacher more-options popup. The first option opens the picture-book task manager
 * with the loaded illustration lists, the second shows the fragment's share dialog, and the third
 * does nothing.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.ui_picbook.PicbookTaskManagerActivity;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;

public class FZTaskDetailActivity$5 implements TeacherTaskDetailPopWin.OnClickListener {
    public final FZTaskDetailActivity activity;

    public FZTaskDetailActivity$5(FZTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionOneClick() {
        // Relies on showMorePopWin having checked that the fragment and its task detail are
        // non-null before showing the popup.
        PicbookTaskManagerActivity.buildJump(activity.mActivity,
                activity.taskId, activity.insId, activity.teacherFragment.getTaskDetail().illustrationLists, activity.getTrackName())
                .start();
    }

    @Override
    public void onOptionTwoClick() {
        FZTaskDetailTeacherFragment teacherFragment = activity.teacherFragment;
        if (teacherFragment != null) {
            teacherFragment.showShareDialog();
        }
    }

    @Override
    public void onOptionThreeClick() {
    }
}
