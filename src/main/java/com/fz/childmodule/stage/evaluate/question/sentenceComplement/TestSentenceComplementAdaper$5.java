/*
 * Handles the submit button. It stops the countdown, grades the sentence against the question's
 * answer list, records a click event and hands the result to the page listener. Setting finished
 * before resetProgress matters: ending the animator fires its end listener, which calls onNext or
 * onQuestionEnd only while finished is false. As a result, the countdown's own callbacks stay
 * silent and the listener calls below run once.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

import android.view.View;

import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenChooseCorrectWords;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TestSentenceComplementAdaper$5 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TestSentenceComplementAdaper adapter;

  public final SenChooseCorrectWords words;

  public TestSentenceComplementAdaper$5(TestSentenceComplementAdaper adapter, SenChooseCorrectWords words) {
    this.adapter = adapter;
    this.words = words;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22315, new Class[]{View.class}, Void.TYPE).isSupported) {
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }this.adapter.finished = true;
    this.adapter.resetProgress();
    //选中的目标词
    List<TargetStringBean> selectTargets = new ArrayList<>();
    //要选正确的目标词
    selectTargets.clear();
    // Blanks are collected in sentence order, the same order in which bindViewHolder handed out
    // answers from the answer list.
    for (int i = 0; i < this.adapter.targetWords.size(); i++) {
      TargetStringBean bean = this.adapter.targetWords.get(i);
      if (bean.isTarget) selectTargets.add(bean);
    }
    
    boolean correct = true;
    // Each blank's current text is compared with the answer at the same index, and a single
    // mismatch gives result 0. Example: answers [is, a] with blanks holding [is, the] gives 0.
    if (selectTargets.size() == this.words.in_sen_choose_correct_words.answer.size()) {
      for (int i = 0; i < this.words.in_sen_choose_correct_words.answer.size(); i++) {
        if (!this.words.in_sen_choose_correct_words.answer.get(i).equals(selectTargets.get(i).text)) {
          correct = false;
        }
      }
    }
    
    if (correct) this.adapter.result = 1;
    else this.adapter.result = 0;
    
    // add track "click_location" 位置
    this.adapter.trackParams.put("click_location", "确定");
    // add track "knowledge_point_level" 层级
    this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
    // 埋点
    this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
    //上传结果
    TestUploadBean upload = new TestUploadBean(this.adapter.quest.id, this.adapter.quest.grasp_type, this.adapter.quest.exercise_type, this.adapter.result, this.adapter.quest.is_auto_generate);
    if (this.adapter.actionListener != null) this.adapter.actionListener.onUpload(upload);
    //下一题或者显示分散成分
    if (this.adapter.actionListener != null) this.adapter.actionListener.onQuestionEnd();
    // onNext comes only after onQuestionEnd, and only when is_end is 1.
    if (this.adapter.actionListener != null && this.adapter.quest.is_end == 1) this.adapter.actionListener.onNext();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
