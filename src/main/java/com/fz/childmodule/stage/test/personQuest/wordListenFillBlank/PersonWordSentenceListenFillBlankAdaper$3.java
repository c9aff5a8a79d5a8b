/*
 * Handles a tap on an option: it flips the option's selected flag and moves the option's text into
 * or out of a blank in the sentence. Selecting fills the first blank with no text and records the
 * option's position in it; deselecting clears the blank whose optionIndex matches that position.
 * Both lists belong to the adapter, and the matching flow layout is refreshed after each change.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonWordSentenceListenFillBlankAdaper$3 implements TagFlowLayout.OnTagClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonWordSentenceListenFillBlankAdaper.MyViewHolder holder;
    public final PersonWordSentenceListenFillBlankAdaper adapter;

    public PersonWordSentenceListenFillBlankAdaper$3(PersonWordSentenceListenFillBlankAdaper adapter, PersonWordSentenceListenFillBlankAdaper.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 23498, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Once isSubmitted is set, returning false leaves both lists unchanged after grading.
        if (adapter.isSubmitted) {
            return false;
        }
        // The flag becomes true when at least one blank still has no text, meaning another option
        // can be placed.
        boolean isAllSelected = false;
        for (int i = 0; i < adapter.targetList.size(); i++) {
            TargetStringBean bean = adapter.targetList.get(i);
            if (bean.isTarget) {
                if (TextUtils.isEmpty(bean.text)) {
                    isAllSelected = true;
                }
            }
        }

        // A tap selects only while a blank is free, but always deselects. Example: with both of
        // two blanks filled, tapping an unselected option changes nothing, while tapping a
        // selected one clears it.
        if (isAllSelected || adapter.optionList.get(position).isSelected) {
            adapter.optionList.get(position).isSelected = !adapter.optionList.get(position).isSelected;
            holder.optionFlowLayout.getAdapter().notifyDataChanged();
        }
        // Only the first matching blank is changed and the method returns at once, so the tracking
        // below runs only when no blank changed.
        for (int i = 0; i < adapter.targetList.size(); i++) {
            TargetStringBean bean = adapter.targetList.get(i);
            if (bean.isTarget) {
                if (TextUtils.isEmpty(bean.text) && adapter.optionList.get(position).isSelected) {
                    bean.text = adapter.optionList.get(position).text;
                    bean.optionIndex = position;
                    holder.targetFlowLayout.getAdapter().notifyDataChanged();
                    return true;
                } else if (!TextUtils.isEmpty(bean.text) && !adapter.optionList.get(position).isSelected) {
                    // optionIndex ties a blank to the option that filled it; -1 marks the blank as
                    // tied to no option.
                    if (bean.optionIndex == position) {
                        bean.text = "";
                        bean.optionIndex = -1;
                        holder.targetFlowLayout.getAdapter().notifyDataChanged();
                        return true;
                    }
                }
            }
        }
        adapter.trackParams.put("click_location", "选项");
        adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        return true;
    }
}
