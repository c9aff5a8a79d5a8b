/*
 * Opens the analysis screen for the question when the analysis button is tapped. It records the
 * click in the shared trackParams and passes them with the track provider to
 * CommonHelper.trackAndResolve, which returns a PersonResolve. It then copies the question's
 * analysis fields audio, en, cn and difficult_point into that object and starts
 * PersonResolveActivity with it.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.WordSingleListenAndFillBlanks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonWordSentenceListenFillBlankAdaper$6 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final WordSingleListenAndFillBlanks blanks;
    public final PersonWordSentenceListenFillBlankAdaper adapter;

    public PersonWordSentenceListenFillBlankAdaper$6(PersonWordSentenceListenFillBlankAdaper adapter, WordSingleListenAndFillBlanks blanks) {
        this.adapter = adapter;
        this.blanks = blanks;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23502, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // click_feedback is cleared so a grading result left in the shared map is not sent with
        // this click.
        adapter.trackParams.put("click_feedback", "");
        adapter.trackParams.put("click_location", "查看解析");
        adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
        // The returned object is used without a null check, so trackAndResolve must return one.
        PersonResolve personResolve = CommonHelper.trackAndResolve(adapter.mITrackProvider, "question_page_click", adapter.trackParams);
        personResolve.audio = blanks.analysis.audio;
        personResolve.en = blanks.analysis.en;
        personResolve.cn = blanks.analysis.cn;
        personResolve.difficult_point = blanks.analysis.difficult_point;
        PersonResolveActivity.start(adapter.activity, personResolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
