/*
 * Click handler for the sentence-pattern "see more" link. It records a my_homework_click event
 * with the stored completion status, swaps the one-item sentence list for the full saved list, and
 * hides the link.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.view.View;

import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class FZDubTaskDetailForClassStudentFragment$11 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final FZDubTaskDetailForClassStudentFragment fragment;

  public FZDubTaskDetailForClassStudentFragment$11(FZDubTaskDetailForClassStudentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Click tracking still runs on the patched path, so the click is reported whichever path
    // handles it.
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12830, new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return ;
    }

    HashMap<String, Object> hashMap = new HashMap<>();
    // page_status is read from ClassSPUtil under task_detail_complete_status; when nothing is
    // stored, the fixed unfinished-activities text is used.
    hashMap.put("page_status", (String) ClassSPUtil.getValue(FZDubTaskDetailForClassStudentFragment.getSentenceMoreActivity(this.fragment), "task_detail_complete_status", "有未完成得活动"));
    hashMap.put("click_location", "句型语法查看更多");
    fragment.mITrackProvider.track("my_homework_click", hashMap);
    // sentences holds the full list that showSentences saved. showSentences shows this link only
    // when there are two or more sentences, and it sets sentences before that.
    fragment.sentenceAdapter.setDatas(fragment.sentences);
    fragment.tvForeignOpen.setVisibility(View.GONE);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
