/*
 * Click listener for the analysis button. It sets click_location and a blank click_feedback in the
 * adapter's shared trackParams, then gets a PersonResolve from CommonHelper.trackAndResolve with
 * the tracking provider and those params. It copies the sentence's analysis audio, en, cn and
 * difficult_point fields into that object and opens PersonResolveActivity with it.
 */
package com.fz.childmodule.stage.test.personQuest.senFindAnswer;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.SenFindAnswerSen;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenFindAnswerAdapter$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenFindAnswerAdapter adapter;
    public final SenFindAnswerSen sentence;

    public PersonSenFindAnswerAdapter$7(PersonSenFindAnswerAdapter adapter, SenFindAnswerSen sentence) {
        this.adapter = adapter;
        this.sentence = sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23229, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        adapter.trackParams.put("click_location", "\u67e5\u770b\u89e3\u6790");
        adapter.trackParams.put("click_feedback", "");
        PersonResolve data = CommonHelper.trackAndResolve(adapter.mITrackProvider, "question_page_click", adapter.trackParams);
        // sentence is the one captured at bind time, and a null analysis throws here because this
        // handler has no catch. showAnswerResult makes the button visible only after a wrong
        // answer when analysis.is_empty is not 1.
        data.audio = sentence.analysis.audio;
        data.en = sentence.analysis.en;
        data.cn = sentence.analysis.cn;
        data.difficult_point = sentence.analysis.difficult_point;
        PersonResolveActivity.start(adapter.activity, data);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
