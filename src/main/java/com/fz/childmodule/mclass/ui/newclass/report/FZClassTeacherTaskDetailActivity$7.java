package com.fz.childmodule.mclass.ui.newclass.report;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Callback handed to the open-task fragment. It only holds the activity.
 */
public class FZClassTeacherTaskDetailActivity$7 implements FZClassTeacherOpenTaskFragment.OnGetOpenTaskListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$7(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}


}
