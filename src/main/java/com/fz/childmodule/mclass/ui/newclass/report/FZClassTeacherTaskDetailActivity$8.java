/*
 * Receives the result of the delete request started by deleteTask. On success it broadcasts the
 * work-changed action, shows a confirmation toast and closes the detail screen. On failure it only
 * defers to the base subscriber's handling.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import android.content.Intent;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZClassTeacherTaskDetailActivity$8 extends FZNetBaseSubscriber<FZResponse> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$8(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(FZResponse result) {
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 11890, new Class[]{FZResponse.class}, Void.TYPE);
			if (proxy.isSupported) {
				return;
			}
		}
		// Sent through the activity's context as a plain broadcast, so any receiver registered for
		// this action string hears it.
		Intent intent = new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED");
		activity.mActivity.sendBroadcast(intent);
		FZToast.showShortToast(activity.mActivity, "活动删除成功");
		activity.finish();
	}

	@Override
	public void onFail(String error) {
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 11891, new Class[]{String.class}, Void.TYPE);
			if (proxy.isSupported) {
				return;
			}
		}
		super.onFail(error);
	}
}
