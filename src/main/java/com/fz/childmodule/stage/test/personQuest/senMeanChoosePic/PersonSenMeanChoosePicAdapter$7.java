/*
 * Click handler for the analysis button. It writes 查看解析 tracking values into the shared
 * trackParams and passes the provider, event name and map to CommonHelper.trackAndResolve. That
 * call returns the PersonResolve object, which is then filled with the question's analysis audio,
 * English, Chinese and difficult-point text. PersonResolveActivity is then started with that
 * object.
 */
package com.fz.childmodule.stage.test.personQuest.senMeanChoosePic;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.SenSenMeanChoosePic;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonSenMeanChoosePicAdapter$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenMeanChoosePicAdapter adapter;
    /**
     * The question's sentence-meaning data captured at bind time; its analysis block supplies
     * every field passed on.
     */
    public final SenSenMeanChoosePic pic;


    public PersonSenMeanChoosePicAdapter$7(PersonSenMeanChoosePicAdapter adapter, SenSenMeanChoosePic pic) {
        this.adapter = adapter;
        this.pic = pic;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 23404, new Class[]{View.class}, Void.TYPE)) {
            // These three keys overwrite whatever an earlier event left in the shared map before
            // it is handed over.
            this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
            this.adapter.trackParams.put("click_location", "查看解析");
            this.adapter.trackParams.put("click_feedback", "");
            PersonResolve data = CommonHelper.trackAndResolve(this.adapter.mITrackProvider, "question_page_click", this.adapter.trackParams);
            // pic.analysis is read without a null check; the wrong-answer path makes this button
            // visible when analysis.is_empty is not 1.
            data.audio = this.pic.analysis.audio;
            data.en = this.pic.analysis.en;
            data.cn = this.pic.analysis.cn;
            data.difficult_point = this.pic.analysis.difficult_point;
            PersonResolveActivity.start(this.adapter.activity, data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 23404, new Class[]{View.class}, Void.TYPE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

    }
}
