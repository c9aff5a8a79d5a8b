/*
 * Handles a tap on an option chip. It flips that option's isSelected flag, redraws the chips, and
 * keeps the spelled-word TextView in step by appending the piece on select or cutting it out on
 * deselect. Because pieces are appended, the word is built in tap order, not option order: tapping
 * "ter" then "wa" shows "terwa". Each tap ends by logging a question_page_click event with the
 * question level, and returning true tells TagFlowLayout the tap was consumed.
 */
package com.fz.childmodule.stage.dubpass.question.wordListenSpell;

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

    public final AutoWordListenSpellAdaper.MyViewHolder myHolder;

    public AutoWordListenSpellAdaper$3(AutoWordListenSpellAdaper adapter, AutoWordListenSpellAdaper.MyViewHolder myHolder) {
        this.adapter = adapter;
        this.myHolder = myHolder;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(position), parent}, this, changeQuickRedirect, false, 22192, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, boolean.class);
        if (result.isSupported)
            return ((Boolean)result.result).booleanValue();
        // The flag is toggled before notifyDataChanged, so the chip adapter's getView sees the new
        // state when the chips are rebuilt.
        this.adapter.optionBeans.get(position).isSelected = !this.adapter.optionBeans.get(position).isSelected;
        this.myHolder.flowLayout.getAdapter().notifyDataChanged();
        this.myHolder.wordText.setTextColor(Color.parseColor("#333333"));
        if (this.adapter.optionBeans.get(position).isSelected) {
            this.myHolder.wordText.setVisibility(View.VISIBLE);
            this.myHolder.wordText.append(this.adapter.optionBeans.get(position).text);
        } else {
            // The shown text is trimmed before the piece is looked up, so the rebuilt text never
            // keeps leading or trailing spaces; e.g. "watermelon" with "water" deselected becomes
            // "melon".
            String selectedWord = this.myHolder.wordText.getText().toString().trim();
            String wordText = this.adapter.optionBeans.get(position).text;
            if (selectedWord.contains(wordText)) {
                // Only one occurrence is removed, so other pieces with the same text stay.
                int index = selectedWord.indexOf(wordText);
                String text = selectedWord.substring(0, index) + selectedWord.substring(index + wordText.length());
                this.myHolder.wordText.setText(text);
            }
        }
        this.adapter.trackParams.put("knowledge_level", this.adapter.questBean.level);
        this.adapter.trackParams.put("click_location", "选项");
        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        return true;
    }
}
