package com.fz.childmodule.mclass.ui.newclass.report;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Callback handed to the exercise fragment: keeps the loaded detail on the activity.
 */
public class FZClassTeacherTaskDetailActivity$TaskDetailExerciseListener implements FZClassTeacherExerciseTaskFragment.OnGetExerciseTaskListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$TaskDetailExerciseListener(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetExerciseTask(FZTeacherTaskDetail detail) {
		// Kept for the menu's exercise preview.
		activity.exerciseTaskDetail = detail;
	}
}
