/*
 * Handles a tap on an option chip. It records a click event, toggles the option, and then moves
 * the option's text into a blank or out of one. Both lists live on the adapter, so the option
 * beans, the sentence beans and the two flow layouts change together. Each change is followed by
 * notifyDataChanged on the matching layout.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

import android.view.View;

import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TestSentenceComplementAdaper$3 implements TagFlowLayout.OnTagClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TestSentenceComplementAdaper adapter;

  public final TestSentenceComplementAdaper.MyViewHolder holder;

  public TestSentenceComplementAdaper$3(TestSentenceComplementAdaper adapter, TestSentenceComplementAdaper.MyViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 22313, new Class[]{View.class, int.class, FlowLayout.class}, boolean.class);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    // add track "knowledge_point_level" 层级
    this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
    // add track "click_location" 位置 - 选项
    this.adapter.trackParams.put("click_location", "选项");
    // 埋点
    this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
    // A free space is a blank whose word is still hidden. An option can be newly selected only
    // while one exists, but a selected option can always be deselected.
    boolean haveFreeSpace = false;
    for (int i = 0; i < this.adapter.targetWords.size(); i++) {
      TargetStringBean target = this.adapter.targetWords.get(i);
      if (!target.isVisible && target.isTarget) haveFreeSpace = true;
    }
    // Example: with two blanks both filled, tapping an unselected option changes nothing, while
    // tapping a selected one deselects it.
    if (haveFreeSpace || this.adapter.selectOptions.get(position).isSelected) {
      this.adapter.selectOptions.get(position).isSelected = !this.adapter.selectOptions.get(position).isSelected;
      this.holder.optionLayout.getAdapter().notifyDataChanged();
    }
    // 未使用状态的目标字符串存在即填充
    for (int i = 0; i < this.adapter.targetWords.size(); i++) {
      TargetStringBean target = this.adapter.targetWords.get(i);
      if (target.isTarget && !target.isVisible && this.adapter.selectOptions.get(position).isSelected) {
        target.text = this.adapter.selectOptions.get(position).text;
        target.isVisible = true;
        this.holder.tagLayout.getAdapter().notifyDataChanged();
        return true;
      } else if (target.isTarget && target.isVisible && !this.adapter.selectOptions.get(position).isSelected && target.text.equals(this.adapter.selectOptions.get(position).text)) {
        target.isVisible = false;
        this.holder.tagLayout.getAdapter().notifyDataChanged();
        return true;
      }
    }
    return true;
  }
}
