/*
 * Opens the analysis page for the current question. It records the click, copies the problem
 * analysis's audio, en, cn and difficult_point fields into the PersonResolve returned by the
 * tracking helper, and then starts PersonResolveActivity with it.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.WordSingleClassificationProblem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 解析
 */
public class PersonWordClassifyAdaper$5 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PersonWordClassifyAdaper adapter;

    public final WordSingleClassificationProblem problem;

    public PersonWordClassifyAdaper$5 (PersonWordClassifyAdaper adapter, WordSingleClassificationProblem problem) {
        this.adapter = adapter;
        this.problem = problem;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23425, new Class[]{View.class}, void.class);
        if (proxyResult.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // click_feedback is cleared so that a verdict stored by the confirm click is not sent with
        // this event.
        adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
        adapter.trackParams.put("click_location", "查看解析");
        adapter.trackParams.put("click_feedback", "");
        // The PersonResolve comes from CommonHelper.trackAndResolve, which gets the same event
        // name and params that the other listeners pass to track.
        PersonResolve personResolve = CommonHelper.trackAndResolve(adapter.mITrackProvider, "question_page_click", adapter.trackParams);
        personResolve.audio = problem.analysis.audio;
        personResolve.en = problem.analysis.en;
        personResolve.cn = problem.analysis.cn;
        personResolve.difficult_point = problem.analysis.difficult_point;
        PersonResolveActivity.start(adapter.activity, personResolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
