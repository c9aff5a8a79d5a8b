package com.fz.childmodule.mclass.ui.newclass.report;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Callback handed to the exercise fragment. It adds no behaviour beyond holding the activity.
 */
public class FZClassTeacherTaskDetailActivity$TaskDetailExerciseListener implements FZClassTeacherExerciseTaskFragment.OnGetExerciseTaskListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$TaskDetailExerciseListener(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}
}
