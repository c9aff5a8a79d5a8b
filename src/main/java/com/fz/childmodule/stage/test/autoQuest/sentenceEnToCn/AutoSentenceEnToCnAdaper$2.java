/*
 * Handles a tap on an answer option. It flips that option's selection, redraws the chips, and
 * keeps the adapter's list of chosen texts in step with the flags. It then rebuilds the answer
 * line from that list. The list keeps the order of taps, and the confirm handler later compares
 * that order against the answer. Each tap also sends a click event carrying the question level.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AutoSentenceEnToCnAdaper$2 implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoSentenceEnToCnAdaper adapter;

    public final AutoSentenceEnToCnAdaper.MyViewHolder holder;

    public AutoSentenceEnToCnAdaper$2(AutoSentenceEnToCnAdaper adapter, AutoSentenceEnToCnAdaper.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 22934, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // position indexes adapter.options, the same list the chip adapter draws from, so the
            // tapped chip and the flipped bean always match.
            this.adapter.options.get(position).isSelected = !this.adapter.options.get(position).isSelected;
            this.holder.optionsLayout.getAdapter().notifyDataChanged();
            if (this.adapter.options.get(position).isSelected) {
                this.holder.resultText.setVisibility(View.VISIBLE);
                // Appended at the end, so the answer line reads in tap order; for example, tapping
                // "是" and then "我" shows "是我".
                this.adapter.selectedTexts.add(this.adapter.options.get(position).text.trim());
            } else {
                String content = this.adapter.options.get(position).text.trim();

                // Removes the first entry that equals the tapped text.
                for (int i = 0; i < this.adapter.selectedTexts.size(); ++i) {
                    // Both sides are trimmed; if two options share a text, unselecting one removes
                    // only one occurrence.
                    if (this.adapter.selectedTexts.get(i).trim().equals(content)) {
                        this.adapter.selectedTexts.remove(i);
                        break;
                    }
                }
            }

            // The line is cleared and refilled from selectedTexts after each tap, so it mirrors
            // the list rather than the chips' layout order.
            this.holder.resultText.setText("");

            for (int i = 0; i < this.adapter.selectedTexts.size(); ++i) {
                this.holder.resultText.append(this.adapter.selectedTexts.get(i));
            }

            this.adapter.trackParams.put("click_location", "选项");
            this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
            // Returning true marks the tap as consumed.
            return true;
        }
    }
}
