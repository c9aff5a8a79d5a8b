/*
 * Opens the explanation screen for the sentence when its analysis link is tapped, after recording
 * a question_page_click event with location "查看解析".
 */
package com.fz.childmodule.stage.test.personQuest.senFlowRead;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.SenFollowRead;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSentenceFlowReadAdapter$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SenFollowRead read;
    public final PersonSentenceFlowReadAdapter adapter;

    public PersonSentenceFlowReadAdapter$3(PersonSentenceFlowReadAdapter adapter, SenFollowRead read) {
        this.adapter = adapter;
        this.read = read;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, (Object) this, changeQuickRedirect, false, 23273, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.trackParams.put("click_location", "查看解析");
        this.adapter.trackParams.put("click_feedback", "");
        // click_feedback is blanked because trackParams still holds the value written by the last
        // grading.
        PersonResolve personResolve = CommonHelper.trackAndResolve(this.adapter.mITrackProvider, "question_page_click", this.adapter.trackParams);
        // The link becomes visible only from the grading callback, and only when read.analysis is
        // non-null, its is_empty is not 1 and the score is under 60.
        SenFollowRead.AnalysisBean analysis = read.analysis;
        // The four analysis fields are copied into the PersonResolve that is handed to
        // PersonResolveActivity along with the adapter's activity.
        personResolve.audio = analysis.audio;
        personResolve.en = analysis.en;
        personResolve.cn = analysis.cn;
        personResolve.difficult_point = analysis.difficult_point;
        PersonResolveActivity.start(this.adapter.activity, personResolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
