package com.fz.childmodule.mclass.ui.newclass.report;

import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Callback handed to the open-task fragment: keeps the loaded detail on the activity.
 */
public class FZClassTeacherTaskDetailActivity$7 implements FZClassTeacherOpenTaskFragment.OnGetOpenTaskListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$7(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetTaskDetail(FZTeacherTaskDetail detail) {
		// Kept for the menu's preview and re-publish options.
		activity.taskDetail = detail;
	}
}
