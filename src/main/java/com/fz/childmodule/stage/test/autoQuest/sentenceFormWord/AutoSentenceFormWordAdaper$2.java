/*
 * Handles a tap on an option chip. It toggles that option's selected flag, redraws the chips,
 * keeps the adapter's selectedWords list in tap order, rebuilds the answer line from that list and
 * sends a click event. selectedWords is shared with the confirm handler in
 * AutoSentenceFormWordAdaper$4, which grades it by position, so the order kept here is the order
 * that gets graded.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceFormWord;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AutoSentenceFormWordAdaper$2 implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoSentenceFormWordAdaper adapter;

    public final AutoSentenceFormWordAdaper.MyViewHolder holder;

    public AutoSentenceFormWordAdaper$2(AutoSentenceFormWordAdaper adapter, AutoSentenceFormWordAdaper.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 22952, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // position indexes adapter.options, the same list the chip adapter was built from, so a
        // chip and its option always line up.
        this.adapter.options.get(position).isSelected = !this.adapter.options.get(position).isSelected;
        this.holder.flowLayout.getAdapter().notifyDataChanged();
        if (this.adapter.options.get(position).isSelected) {
            this.holder.resultText.setVisibility(View.VISIBLE);
            this.adapter.selectedWords.add(this.adapter.options.get(position).text.trim() + " ");
        } else {
            // Matching is by text, not by chip. If two chips both read "the", deselecting one may
            // remove the entry added by the other, but the word count still drops by one.
            String text = this.adapter.options.get(position).text.trim();
            // Removes the first entry whose trimmed text equals the chip's text.
            for (int i = 0; i < this.adapter.selectedWords.size(); i++) {
                if (this.adapter.selectedWords.get(i).trim().equals(text)) {
                    this.adapter.selectedWords.remove(i);
                    break;
                }
            }
        }
        // The line is cleared and rebuilt from the whole list on every tap, so a word removed from
        // the middle disappears correctly.
        this.holder.resultText.setText("");
        for (int j = 0; j < this.adapter.selectedWords.size(); j++) {
            this.holder.resultText.append(this.adapter.selectedWords.get(j));
        }
        // trackParams is one map shared by all the card's listeners, so the level and click
        // location are written again before each event.
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.trackParams.put("click_location", "\u9009\u9879");
        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        return true;
    }
}
