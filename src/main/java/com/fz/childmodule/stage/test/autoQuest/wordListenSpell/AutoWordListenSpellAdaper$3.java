/*
 * Handles a tap on an answer piece. It flips the piece's selected flag, redraws the chips, and
 * builds the spelled word in the word view: a selected piece's text is appended and a deselected
 * piece's text is cut out. Each tap is also tracked with the question level and the click
 * location, through the adapter's shared map and provider.
 */
package com.fz.childmodule.stage.test.autoQuest.wordListenSpell;

import android.graphics.Color;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AutoWordListenSpellAdaper$3 implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoWordListenSpellAdaper adapter;
    public final AutoWordListenSpellAdaper.MyViewHolder holder;
    public AutoWordListenSpellAdaper$3(AutoWordListenSpellAdaper adapter, AutoWordListenSpellAdaper.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 23020, new Class[]{View.class, Integer.TYPE, FlowLayout.class},Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The flag lives in the shared options list, which is what the chip adapter reads when
            // notifyDataChanged redraws the chips.
            adapter.options.get(position).isSelected = !adapter.options.get(position).isSelected;
            holder.tagLayout.getAdapter().notifyDataChanged();
            // The word goes back to the neutral dark colour while the answer is still being built.
            holder.wordView.setTextColor(Color.parseColor("#333333"));
            if (adapter.options.get(position).isSelected) {
                holder.wordView.setVisibility(View.VISIBLE);
                // Text is appended at the end, so the word follows the order of picking. For
                // example, picking "c" and then "at" shows "cat".
                holder.wordView.append(adapter.options.get(position).text);
            } else {
                String word = holder.wordView.getText().toString().trim();
                String selectValue = adapter.options.get(position).text;
                // Only one match of the text is removed, so other pieces with the same text stay.
                if (word.contains(selectValue)) {
                    // indexOf finds the first occurrence. For example, with word "cat" and piece
                    // "at" the index is 1, and the result is "c" plus "", which is "c".
                    int index = word.indexOf(selectValue);
                    word = word.substring(0, index) + word.substring(index + selectValue.length());
                    holder.wordView.setText(word);
                }
            }
            adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
            adapter.trackParams.put("click_location", "选项");
            adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
            // Returning true reports the tap as handled.
            return true;
        }
    }
}
