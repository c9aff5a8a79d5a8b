/*
 * Listener for the three options of the menu that showDeleteMenu opens for exercise tasks. Option
 * one asks for confirmation and then starts deletion through deleteTask. Option two forwards to
 * the exercise fragment's share dialog. Option three reopens the publish screen for the same
 * exercises, using the detail that the exercise fragment reported back to the activity.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.TaskExercise;
import com.fz.childmodule.mclass.newClass.pages.teachingMaterial.FZNewClassPublishExerciseTaskActivity;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZClassTeacherTaskDetailActivity$4 implements TeacherTaskDetailPopWin.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$4(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionOneClick() {
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11880, new Class[0], Void.TYPE);
			if (proxy.isSupported) {
				return;
			}
		}
		SimpleDialog dialog = new SimpleDialog(activity.mActivity).setMessage("确定要删除本次活动吗？");
		// Only the confirm button acts; cancelling does nothing here.
		dialog.listener = new SimpleDialog.OnDialogClickListener() {
			@Override
			public void onConfirmClick(View view) {
				if (changeQuickRedirect != null) {
					PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11883, new Class[]{View.class}, Void.TYPE);
					if (proxy.isSupported) {
						return;
					}
				}
				FZClassTeacherTaskDetailActivity.deleteTask(activity);
			}

			@Override
			public void onCancelClick(View view) {

			}
		};
		dialog.show();
	}

	@Override
	public void onOptionTwoClick() {
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11881, new Class[0], Void.TYPE);
			if (proxy.isSupported) {
				return;
			}
		}
		// The share dialog belongs to the exercise fragment, so with any other fragment type this
		// option does nothing.
		if (activity.currentFragment != null && activity.currentFragment instanceof FZClassTeacherExerciseTaskFragment) {
			FZClassTeacherExerciseTaskFragment fragment = (FZClassTeacherExerciseTaskFragment) activity.currentFragment;
			fragment.showShareDialog();
		}
	}

	@Override
	public void onOptionThreeClick() {

		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11882, new Class[0], Void.TYPE);
			if (proxy.isSupported) {
				return;
			}
		}
		// exerciseTaskDetail is filled in only when the exercise fragment reports its loaded
		// detail, so this option expects that report to have arrived.
		TaskExercise taskExercise = activity.exerciseTaskDetail.task_exercise;
		// The institution, publish, grade, book and unit ids, kp_id, type_id and the exercise list
		// are passed positionally, so their order must match the builder's parameters.
		FZNewClassPublishExerciseTaskActivity.buildCourseExerciseJump(activity.mActivity, taskExercise.institution_id, taskExercise.publish_id
							, taskExercise.grade_id, taskExercise.book_id, taskExercise.unit_id
							, taskExercise.kp_id, taskExercise.type_id, taskExercise.exercise_infos).jump();
	}
}
