/*
 * Listener for the menu that showDeleteMenuWithCheck opens for open tasks. Option one confirms and
 * deletes through deleteTask, the same flow as the exercise menu. Option two shares only when the
 * current fragment is the exercise fragment, and the menu hides that option while an open-task
 * fragment is shown. Option three reopens the open-work publish screen with the contents that the
 * open-task fragment reported into taskDetail.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import android.view.View;

import com.fz.childmodule.mclass.newClass.pages.openWorks.FZPublishClassOpenWorkActivity;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZClassTeacherTaskDetailActivity$5 implements TeacherTaskDetailPopWin.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$5(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionOneClick() {
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11884, new Class[0], Void.TYPE);
			if (proxy.isSupported) {
				return;
			}
		}
		SimpleDialog dialog = new SimpleDialog(activity.mActivity).setMessage("确定要删除本次活动吗？");
		// Cancel is a no-op; only confirm starts the deletion request.
		dialog.listener = new SimpleDialog.OnDialogClickListener() {
			@Override
			public void onConfirmClick(View view) {
				if (changeQuickRedirect != null) {
					PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11887, new Class[]{View.class}, Void.TYPE);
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
		//分享
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11885, new Class[0], Void.TYPE);
			if (proxy.isSupported) {
				return;
			}
		}
		// With an open-task fragment showing, this check fails, which matches the option being
		// hidden in showDeleteMenuWithCheck.
		if (activity.currentFragment != null && activity.currentFragment instanceof FZClassTeacherExerciseTaskFragment) {
			FZClassTeacherExerciseTaskFragment fragment = (FZClassTeacherExerciseTaskFragment) activity.currentFragment;
			fragment.showShareDialog();
		}
	}

	@Override
	public void onOptionThreeClick() {
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11886, new Class[0], Void.TYPE);
			if (proxy.isSupported) {
				return;
			}
		}
		// Does nothing while taskDetail is still null.
		if (activity.taskDetail == null) {
			return;
		}
		// The activity's institution id and the task's two content lists are handed to the publish
		// builder, and jump() launches that screen.
		FZPublishClassOpenWorkActivity.createJumpWithLists(activity.mActivity, activity.institutionId, activity.taskDetail.task_public_content, activity.taskDetail.public_content).jump();
	}
}
