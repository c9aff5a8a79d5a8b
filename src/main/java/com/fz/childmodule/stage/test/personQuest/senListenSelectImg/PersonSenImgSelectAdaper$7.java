/*
 * Click handler for the analysis link, which checkAnswer makes visible only after a wrong answer
 * and only when analysis.is_empty is not 1. It puts the level, the location "查看解析" and an empty
 * feedback into the shared trackMap. It then obtains a PersonResolve from
 * CommonHelper.trackAndResolve with the "question_page_click" event and copies audio, en, cn and
 * difficult_point from the question's analysis bean into it. Finally it opens
 * PersonResolveActivity with that object.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectImg;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.SenListenAndChoosePic;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenImgSelectAdaper$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenImgSelectAdaper adapter;
    public final SenListenAndChoosePic pic;

    public PersonSenImgSelectAdaper$7(PersonSenImgSelectAdaper adapter, SenListenAndChoosePic pic) {
        this.adapter = adapter;
        this.pic = pic;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23351, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        this.adapter.trackMap.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.trackMap.put("click_location", "查看解析");
        // An empty feedback keeps the right or wrong result from the graded click from being
        // repeated in this event.
        this.adapter.trackMap.put("click_feedback", "");
        PersonResolve resolve = CommonHelper.trackAndResolve(this.adapter.mITrackProvider, "question_page_click", this.adapter.trackMap);
        // pic is the SenListenAndChoosePic captured when the row was bound, so the analysis shown
        // belongs to the question bound at that time.
        SenListenAndChoosePic.AnalusisBean analysis = this.pic.analysis;
        resolve.audio = analysis.audio;
        resolve.en = analysis.en;
        resolve.cn = analysis.cn;
        resolve.difficult_point = analysis.difficult_point;
        PersonResolveActivity.start(this.adapter.activity, resolve);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
