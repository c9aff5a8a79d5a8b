/*
 * Opens the analysis page for the question. It sends a click event, copies the analysis fields of
 * the question data into the PersonResolve returned by CommonHelper.trackAndResolve, and starts
 * PersonResolveActivity with that object.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.SenChooseCorrectWords;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenChooseCorrectWordAdapter$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SenChooseCorrectWords words;
    public final PersonSenChooseCorrectWordAdapter adapter;

    public PersonSenChooseCorrectWordAdapter$6(PersonSenChooseCorrectWordAdapter adapter, SenChooseCorrectWords words) {
        this.adapter = adapter;
        this.words = words;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // If a patch handles the click, no event is sent and no page is opened, but the analytics
        // call at the end still runs.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23183, new Class[]{View.class}, Void.TYPE).isSupported) {
            // click_feedback is set to an empty string so that the result of answering is not sent
            // with this click.
            this.adapter.trackParams.put("click_feedback", "");
            this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
            this.adapter.trackParams.put("click_location", "查看解析");
            PersonResolve resolve = CommonHelper.trackAndResolve(this.adapter.mITrackProvider, "question_page_click", this.adapter.trackParams);
            // words.analysis is read without a null check. The confirm handler makes this view
            // visible only when analysis is not null.
            resolve.audio = this.words.analysis.audio;
            resolve.en = this.words.analysis.en;
            resolve.cn = this.words.analysis.cn;
            resolve.difficult_point = this.words.analysis.difficult_point;
            PersonResolveActivity.start(this.adapter.activity, resolve);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
