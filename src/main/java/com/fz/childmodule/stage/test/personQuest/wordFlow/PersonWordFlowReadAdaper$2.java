/*
 * Opens the analysis screen for the current question. It records a "查看解析" click using the shared
 * tracking map and gets a PersonResolve from CommonHelper.trackAndResolve. It then copies
 * analysis.audio, en, cn and difficult_point into that object and starts PersonResolveActivity
 * from the adapter's activity.
 */
package com.fz.childmodule.stage.test.personQuest.wordFlow;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.WordSingleFollowRead;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonWordFlowReadAdaper$2 implements View.OnClickListener  {
public static ChangeQuickRedirect changeQuickRedirect;
public final PersonWordFlowReadAdaper adapter;
public final WordSingleFollowRead read;

public PersonWordFlowReadAdaper$2(final PersonWordFlowReadAdaper adapter, final WordSingleFollowRead read) {
	this.adapter = adapter;
	this.read = read;
}

@Override
@SensorsDataInstrumented
public void onClick(final View view) {
	if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23469, new Class[]{View.class}, void.class).isSupported) {
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
		return;
	}
	adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
	adapter.trackParams.put("click_location", "查看解析");
	// Cleared so that a score message stored by grading is not sent with this event.
	adapter.trackParams.put("click_feedback", "");
	final PersonResolve trackAndResolve = CommonHelper.trackAndResolve(adapter.mITrackProvider, "question_page_click", adapter.trackParams);
	// read.analysis must be non-null here, or these lines throw NullPointerException; the grader
	// shows this view only when analysis is non-null and is_empty is not 1.
	trackAndResolve.audio = read.analysis.audio;
	trackAndResolve.en = read.analysis.en;
	trackAndResolve.cn = read.analysis.cn;
	trackAndResolve.difficult_point = read.analysis.difficult_point;
	PersonResolveActivity.start(adapter.activity, trackAndResolve);
	SensorsDataAutoTrackHelper.trackViewOnClick(view);
}
}
