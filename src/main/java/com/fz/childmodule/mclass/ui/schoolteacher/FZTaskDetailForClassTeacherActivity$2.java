/*
 * Handles clicks from the teacher's task-detail popup menu on behalf of the activity it holds.
 * Each handler reads mTaskType and the presenter's loaded taskDetail to choose a target: the task
 * or picture-book manager, a delete confirmation, a republish screen, or score editing and report
 * sharing on the activity's fragment. The menu is built only after showMoreMenu confirms that
 * taskDetail is non-null, and the handlers rely on that when they dereference it.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.mclass.data.bean.TaskExercise;
import com.fz.childmodule.mclass.newClass.pages.dubWork.FZPublishInsWorkActivity;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.FZEditCustomDubActivity;
import com.fz.childmodule.mclass.newClass.pages.picBook.FZPublishInsPicbookWorkActivity;
import com.fz.childmodule.mclass.newClass.pages.teachingMaterial.FZNewClassPublishExerciseTaskActivity;
import com.fz.childmodule.mclass.ui.task_manager.FZTaskManagerActivity;
import com.fz.childmodule.mclass.ui_picbook.PicbookTaskManagerActivity;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;

public class FZTaskDetailForClassTeacherActivity$2 implements TeacherTaskDetailPopWin.OnOtherClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherActivity activity;

    public FZTaskDetailForClassTeacherActivity$2(FZTaskDetailForClassTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateScoreClick() {
        // When a Robust redirect set in changeQuickRedirect claims this method, isSupported is
        // true and the body is skipped; every method here starts with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12399, new Class[0], Void.TYPE).isSupported) return;
        // The cast holds because createFragment always builds an
        // FZTaskDetailForClassTeacherFragment.
        FZTaskDetailForClassTeacherFragment present = (FZTaskDetailForClassTeacherFragment) FZTaskDetailForClassTeacherActivity.getCurrentFragment(activity);
        present.showUpdateScoreVH();

    }

    @Override
    public void onOptionOneClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12396, new Class[0], Void.TYPE).isSupported) return;
        // Option one depends on the type: 5 opens the picture-book manager, 1 opens the task
        // manager and waits for a result, and 3 asks for confirmation before deleting. Any other
        // type does nothing, which matches the label showMoreMenu gives the option.
        if (activity.mTaskType == 5) {
            PicbookTaskManagerActivity.buildJump(activity.mActivity, activity.mTaskId, null, activity.presenter.taskDetail.illustrationLists, activity.getTrackName()).jump();
        } else if (activity.mTaskType == 1) {
            // Request code 100 tags this launch, and the callback passed here receives its
            // outcome.
            FZTaskManagerActivity.createJump(activity.mActivity, activity.mTaskId, null, activity.presenter.taskDetail.course_member_list, activity.getTrackName()).jumpForResult((AppCompatActivity) activity.mActivity, 100, new ActivityOnResult.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12400, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) return;
                    // The detail reloads only when the manager screen
                    // reports success, and canceling leaves the data unchanged.
                    if (resultCode == Activity.RESULT_OK) activity.presenter.loadData();
                }
            });
        } else if (activity.mTaskType == 3) {
            SimpleDialog dialog = (new SimpleDialog(activity.mActivity)).setMessage("确定要删除本次活动吗？");
            // Only a confirm calls cancelTask on the presenter; the cancel callback does nothing.
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirmClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12401, new Class[]{View.class}, Void.TYPE).isSupported) return;
                    activity.presenter.cancelTask();
                }

                @Override
                public void onCancelClick(View v) {
                }
            };
            dialog.show();
        }

    }

    @Override
    public void onOptionTwoClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12397, new Class[0], Void.TYPE).isSupported) return;
        FZTaskDetailForClassTeacherFragment present = (FZTaskDetailForClassTeacherFragment) FZTaskDetailForClassTeacherActivity.getFragment(activity);
        present.shareTaskReport();

    }

    @Override
    public void onOptionThreeClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12398, new Class[0], Void.TYPE).isSupported) return;
        // Option three reopens a publish screen prefilled from the loaded detail: type 5 with the
        // picture-book items, 1 with the difficulty and course list, 3 with each exercise
        // selection field, and 6 with task_follow. Empty strings fill the remaining text
        // arguments, and other types do nothing.
        if (activity.mTaskType == 5) {
            FZPublishInsPicbookWorkActivity.createJumpWithItems(activity.mActivity, "", activity.presenter.taskDetail.illustrationLists).jump();
        } else if (activity.mTaskType == 1) {
            FZPublishInsWorkActivity.createJumpWithCourses(activity.mActivity, "", "", activity.presenter.taskDetail.score_difficulty, activity.presenter.taskDetail.course_member_list, "").jump();
        } else if (activity.mTaskType == 3) {
            // task_exercise is dereferenced without a check, so the detail for a type 3 task must
            // carry it.
            TaskExercise data = activity.presenter.taskDetail.task_exercise;
            FZNewClassPublishExerciseTaskActivity.buildCourseExerciseJump(activity.mActivity, data.institution_id, data.publish_id, data.grade_id, data.book_id, data.unit_id, data.kp_id, data.type_id, data.exercise_infos).jump();
        } else if (activity.mTaskType == 6) {
            FZEditCustomDubActivity.createJumpWithItems(activity.mActivity, "", activity.presenter.taskDetail.task_follow).jump();
        }

    }
}
