/*
 * Handles a tap on an option. It toggles the option's selection and moves its text into or out of
 * the sentence's blanks, then redraws both flow layouts and sends a click event. Selecting fills
 * the leftmost empty blank. Deselecting empties the leftmost filled blank whose text equals the
 * option's text. isSelected in optionList and isVisible in targetList are changed together here so
 * that the two lists agree.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

import android.view.View;

import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonSenChooseCorrectWordAdapter$3 implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenChooseCorrectWordAdapter.MyViewHolder holder;
    public final PersonSenChooseCorrectWordAdapter adapter;

    public PersonSenChooseCorrectWordAdapter$3(PersonSenChooseCorrectWordAdapter adapter, PersonSenChooseCorrectWordAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        Object[] objArr = new Object[]{view, new Integer(position), flowLayout};
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 23180, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //句子中是否还有未填入的空位，没有空位时只切换已选中的选项
        boolean hasIdle = false;
        // The loop does not stop early. hasIdle ends up true if at least one blank is still empty.
        for (int i = 0; i < this.adapter.targetList.size(); i++) {
            TargetStringBean targetStringBean = this.adapter.targetList.get(i);
            if (!targetStringBean.isVisible && targetStringBean.isTarget) {
                hasIdle = true;
            }
        }
        // An unselected option can be selected only while a blank is empty, but a selected option
        // can always be deselected. Example: with both of two blanks filled, tapping an unselected
        // option leaves it unselected, so the branch below looks for a filled blank holding that
        // option's text.
        if (hasIdle || this.adapter.optionList.get(position).isSelected) {
            SelectStringBean option = this.adapter.optionList.get(position);
            // Toggling happens before the fill logic below, which reads the new isSelected value
            // to decide whether to fill or clear.
            option.isSelected = !this.adapter.optionList.get(position).isSelected;
            this.holder.optionFlowLayout.getAdapter().notifyDataChanged();
        }
        SelectStringBean clickedOption = this.adapter.optionList.get(position);
        if (clickedOption.isSelected) {
            FZLogger.debug("PersonSenChooseCorrectWordAdapter", clickedOption.text + "被选中");
            for (int i = 0; i < this.adapter.targetList.size(); i++) {
                TargetStringBean idleTarget = this.adapter.targetList.get(i);
                // The fill goes into the first empty blank in sentence order. The blank's text is
                // replaced by the option text, and isVisible marks it as filled.
                if (idleTarget.isTarget && !idleTarget.isVisible) {
                    idleTarget.text = clickedOption.text;
                    idleTarget.isVisible = true;
                    break;
                }
            }
        } else {
            FZLogger.debug("PersonSenChooseCorrectWordAdapter", clickedOption.text + "取消选中");
            for (int i = 0; i < this.adapter.targetList.size(); i++) {
                TargetStringBean filledTarget = this.adapter.targetList.get(i);
                // If two blanks hold the same text, the leftmost one is cleared, which may not be
                // the one this option filled.
                if (filledTarget.isTarget && filledTarget.isVisible && clickedOption.text.equals(filledTarget.text)) {
                    filledTarget.isVisible = false;
                    break;
                }
            }
        }
        // Redraws the sentence so that filled and cleared blanks show. getView also re-adds the
        // width listener.
        this.holder.flowLayout.getAdapter().notifyDataChanged();
        // trackParams is shared with the other handlers, so any key not set here, such as
        // click_feedback, keeps its last value for this event.
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.trackParams.put("click_location", "选项");
        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        // Returning true marks the tap as handled.
        return true;
    }
}
