/*
 * Opens the explanation page for the question. It tracks the tap with the shared trackParams, then
 * starts PersonResolveActivity with a PersonResolve holding the question's analysis fields. $4
 * shows the view that carries this listener after a wrong answer, unless the analysis is marked
 * empty.
 */
package com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.SenGroupWordsToSen;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenGroupWordsToSenAdapter$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenGroupWordsToSenAdapter adapter;
    public final SenGroupWordsToSen sen;

    public PersonSenGroupWordsToSenAdapter$5(PersonSenGroupWordsToSenAdapter adapter, SenGroupWordsToSen sen) {
        this.adapter = adapter;
        this.sen = sen;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23300, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // click_feedback is blanked so that a value left in the shared map by grading is not sent
        // with this event.
        adapter.trackParams.put("click_location", "查看解析");
        adapter.trackParams.put("click_feedback", "");
        PersonResolve resolve = CommonHelper.trackAndResolve(adapter.mITrackProvider, "question_page_click", adapter.trackParams);
        // The fields audio, en, cn and difficult_point are copied unchanged from sen.analysis onto
        // the object that trackAndResolve returned.
        resolve.audio = sen.analysis.audio;
        resolve.en = sen.analysis.en;
        resolve.cn = sen.analysis.cn;
        resolve.difficult_point = sen.analysis.difficult_point;
        PersonResolveActivity.start(adapter.activity, resolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
