/*
 * Click handler for the analysis button, which showResult makes visible only after a wrong answer
 * on a question whose analysis is not flagged empty. It sends a "查看解析" tracking event and then
 * opens PersonResolveActivity with the question's analysis.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectImg;

import android.view.View;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.WordSingleListenAndChoosePic;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonWordImgSelectAdaper$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PersonWordImgSelectAdaper adapter;
    public final WordSingleListenAndChoosePic singleListenAndChoose;

    public PersonWordImgSelectAdaper$7(PersonWordImgSelectAdaper adapter, WordSingleListenAndChoosePic singleListenAndChoose) {
        this.adapter = adapter;
        this.singleListenAndChoose = singleListenAndChoose;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23529, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // click_feedback is cleared because trackParams is shared and would otherwise still hold
        // the feedback from the confirm click.
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.trackParams.put("click_location", "查看解析");
        this.adapter.trackParams.put("click_feedback", "");
        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        // Only the audio, en, cn and difficult_point fields are copied from the analysis bean into
        // the PersonResolve handed to the screen.
        PersonResolve personResolve = new PersonResolve();
        // analysis is read without a null check, so the question data must include it.
        WordSingleListenAndChoosePic.AnalusisBean analysis = this.singleListenAndChoose.analysis;
        personResolve.audio = analysis.audio;
        personResolve.en = analysis.en;
        personResolve.cn = analysis.cn;
        personResolve.difficult_point = analysis.difficult_point;
        PersonResolveActivity.start(this.adapter.activity, personResolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
