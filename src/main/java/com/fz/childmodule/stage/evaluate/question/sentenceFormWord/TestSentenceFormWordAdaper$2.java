/*
 * Handles taps on option tags: each tap flips that option's selection, redraws the tags, updates
 * the adapter's selectedWords list and rebuilds the answer line from that list. The order of
 * selectedWords is the order of taps, and it is this sentence that TestSentenceFormWordAdaper$3
 * later grades against the answer.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFormWord;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TestSentenceFormWordAdaper$2 implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestSentenceFormWordAdaper.MyViewHolder holder;
    public final TestSentenceFormWordAdaper adapter;

    public TestSentenceFormWordAdaper$2(TestSentenceFormWordAdaper adapter, TestSentenceFormWordAdaper.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 22376, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // click_location is written into the shared trackParams map before the event and stays
        // there for later events until something overwrites it.
        this.adapter.trackParams.put("click_location", "选项");
        if (!"热身".equals(this.adapter.source)) {
            this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        }
        this.adapter.options.get(position).isSelected = !this.adapter.options.get(position).isSelected;
        // Redraws through the tag adapter so the tapped tag switches between the selected and
        // plain styles.
        this.holder.optionsLayout.getAdapter().notifyDataChanged();
        if (this.adapter.options.get(position).isSelected) {
            this.holder.resultText.setVisibility(View.VISIBLE);
            // Words are stored trimmed with one trailing space, so joining the list gives spaced
            // text: tapping "like" and then "I" shows "like I ".
            this.adapter.selectedWords.add(this.adapter.options.get(position).text.trim() + " ");
        } else {
            String needRemove = this.adapter.options.get(position).text.trim();
            // Only the first matching word is removed, so a duplicate word that is still
            // selected stays in the sentence.
            for (int i = 0; i < this.adapter.selectedWords.size(); i++) {
                String word = this.adapter.selectedWords.get(i).trim();
                if (word != null) {
                    if (word.equals(needRemove)) {
                        this.adapter.selectedWords.remove(i);
                        break;
                    }
                }
            }
        }
        // The line is rebuilt from the whole list on every tap, so a word removed from the middle
        // disappears correctly.
        this.holder.resultText.setText("");
        for (int i = 0; i < this.adapter.selectedWords.size(); i++) {
            this.holder.resultText.append(this.adapter.selectedWords.get(i));
        }
        return true;
    }
}
