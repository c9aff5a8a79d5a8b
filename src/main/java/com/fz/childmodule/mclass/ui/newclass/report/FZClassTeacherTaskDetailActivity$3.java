/*
 * Handles clicks on the title-bar more button that initView installs when taskType is 4. Unlike
 * the handler for taskType 3, it sends no custom event and opens the menu through
 * showDeleteMenuWithCheck, which also decides whether the share option is visible.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClassTeacherTaskDetailActivity$3 implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$3(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11879, new Class[]{View.class}, Void.TYPE);
			if (proxy.isSupported) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
		}
		// The auto-tracker is notified after the menu is shown, on this path and on the redirected
		// one.
		FZClassTeacherTaskDetailActivity.showDeleteMenuWithCheck(activity);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
