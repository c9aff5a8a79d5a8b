/*
 * Opens the explanation page for the current question: the click is tracked as "查看解析", and the
 * PersonResolve returned from that tracking call is filled from the question's analysis and passed
 * to PersonResolveActivity.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectText;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.questType.WordListenAndChooseStr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 解析
 */
public class PersonWordListenSelectTextAdapter$7 implements View.OnClickListener {
  /**
   * chooseStr is the question data bound in onBindViewHolder; its analysis fields supply the page
   * content.
   */
  public PersonWordListenSelectTextAdapter$7(PersonWordListenSelectTextAdapter arg, WordListenAndChooseStr arg1) {
    adapter = arg;
    chooseStr=arg1;
  }


  public final PersonWordListenSelectTextAdapter adapter;

  /**
   * 解析
   * @param view
   */
   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
     // A patched method takes over and the click is still tracked.
     if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23555, new Class[]{View.class},
             void.class).isSupported) {
       SensorsDataAutoTrackHelper.trackViewOnClick(view);
       return;
     }
     adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
           adapter.trackParams.put("click_location", "查看解析");
       // click_feedback is blanked because the shared trackParams map still holds the last
       // confirm's result.
       adapter.trackParams.put("click_feedback", "");
    PersonResolve personResolve = CommonHelper.trackAndResolve(adapter.mITrackProvider, "question_page_click", adapter.trackParams);
     personResolve.audio = chooseStr.analysis.audio;
            personResolve.en = chooseStr.analysis.en;
     personResolve.cn = chooseStr.analysis.cn;
    personResolve.difficult_point = chooseStr.analysis.difficult_point;
    PersonResolveActivity.start(adapter.activity, personResolve);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public final WordListenAndChooseStr chooseStr;

  
  public static ChangeQuickRedirect changeQuickRedirect;
}
