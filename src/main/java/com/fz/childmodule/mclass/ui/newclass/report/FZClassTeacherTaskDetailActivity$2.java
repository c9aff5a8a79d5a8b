/*
 * Handles clicks on the title-bar more button that initView installs when taskType is 3. It
 * reports an analytics click event built from the activity's state, then opens the menu built by
 * showDeleteMenu.
 */
package com.fz.childmodule.mclass.ui.newclass.report;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class FZClassTeacherTaskDetailActivity$2 implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZClassTeacherTaskDetailActivity activity;

	public FZClassTeacherTaskDetailActivity$2(FZClassTeacherTaskDetailActivity activity) {
		this.activity = activity;
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		// When a redirect is installed and accepts this call, its implementation replaces the body
		// below, but the click is still reported to the auto-tracker before returning.
		if (changeQuickRedirect != null) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11878, new Class[]{View.class}, Void.TYPE);
			if (proxy.isSupported) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				return;
			}
		}
		// Any exception from building or sending the event is swallowed, so the menu still opens.
		try {
			HashMap<String, Object> props = new HashMap<>();
			props.put("page_from", activity.getJumpFrom());
			props.put("homework_status",activity.isEnd ? "已截止" : "进行中");
			props.put("homework_type", "习题活动");
			props.put("click_location", "删除活动");
			ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_click", props);
		} catch (Exception e) {
		}
		FZClassTeacherTaskDetailActivity.showDeleteMenu(activity);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
