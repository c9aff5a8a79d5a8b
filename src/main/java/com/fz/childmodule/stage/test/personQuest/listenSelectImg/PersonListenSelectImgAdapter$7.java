/*
 * Click handler for the analysis button. It adds the click to trackParams and obtains a
 * PersonResolve from CommonHelper.trackAndResolve. It then copies the question's analysis audio,
 * English, Chinese and difficult-point text into it and opens PersonResolveActivity with it.
 */
package com.fz.childmodule.stage.test.personQuest.listenSelectImg;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.ListenListenAndChoosePic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PersonListenSelectImgAdapter$7 implements View.OnClickListener {
  public final PersonListenSelectImgAdapter adapter;

  public final ListenListenAndChoosePic pic;

  public PersonListenSelectImgAdapter$7(PersonListenSelectImgAdapter adapter, ListenListenAndChoosePic pic) {
    this.adapter = adapter;
    this.pic = pic;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // The button only becomes visible in checkAnswer, after a wrong answer, when analysis.is_empty
    // is not 1.
    adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
    adapter.trackParams.put("click_location", "查看解析");
    adapter.trackParams.put("click_feedback", "");
    // 去看解析
    PersonResolve resolve = CommonHelper.trackAndResolve(adapter.mITrackProvider, "question_page_click", adapter.trackParams);
    // The analysis comes from the question passed to this listener at bind time, not from
    // adapter.quest.
    ListenListenAndChoosePic.AnalysisBean analysis = pic.analysis;
    resolve.audio = analysis.audio;
    resolve.en = analysis.en;
    resolve.cn = analysis.cn;
    resolve.difficult_point = analysis.difficult_point;
    PersonResolveActivity.start(adapter.activity, resolve);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
