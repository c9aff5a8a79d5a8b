/*
 * Opens the answer analysis for the question bound by convert. On a tap it logs a
 * "question_page_click" event with location "查看解析" and empty feedback through
 * CommonHelper.trackAndResolve. It copies the question's analysis audio, en, cn and
 * difficult_point values onto the PersonResolve that this call returns, then starts
 * PersonResolveActivity from the adapter's Activity. The button only becomes visible after a wrong
 * answer, when showAnswerResult reveals it.
 */
package com.fz.childmodule.stage.test.personQuest.wordFindDifferent;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.WordSingleFindDifferent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonWordFindDifferentAdapter$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordFindDifferentAdapter adapter;
    /**
     * The question captured at bind time; its analysis object supplies every field copied below.
     */
    public final WordSingleFindDifferent question;

    public PersonWordFindDifferentAdapter$7(PersonWordFindDifferentAdapter adapter, WordSingleFindDifferent question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23448, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The shared trackParams map is overwritten with this click's level, location and an empty
        // feedback, because earlier clicks may have left other values in it.
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.questBean.level);
        this.adapter.trackParams.put("click_location", "查看解析");
        this.adapter.trackParams.put("click_feedback", "");
        // trackAndResolve takes the provider, the event name and the parameters; the four analysis
        // fields are then set on the object it returns before that object is handed to the next
        // screen.
        PersonResolve personResolve = CommonHelper.trackAndResolve(this.adapter.mITrackProvider, "question_page_click", this.adapter.trackParams);
        personResolve.audio = this.question.analysis.audio;
        personResolve.en = this.question.analysis.en;
        personResolve.cn = this.question.analysis.cn;
        personResolve.difficult_point = this.question.analysis.difficult_point;
        PersonResolveActivity.start(this.adapter.activity, personResolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
