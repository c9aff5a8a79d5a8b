/*
 * Handles a tap on an option tag by flipping that option's selected flag, redrawing the tags,
 * sending a click event, and keeping the adapter's selectedWords list in step. The result line is
 * then rebuilt so it shows the chosen words in the order they were tapped. selectedWords is shared
 * with the confirm-button listener, which grades it by position, so tap order is answer order.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AutoSentenceCnToEnAdaper$2 implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoSentenceCnToEnAdaper adapter;
    public final AutoSentenceCnToEnAdaper.MyViewHolder holder;

    public AutoSentenceCnToEnAdaper$2(AutoSentenceCnToEnAdaper adapter, AutoSentenceCnToEnAdaper.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this,
                changeQuickRedirect, false, 22916, new Class[]{View.class, Integer.TYPE, FlowLayout.class},
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The toggle must come before notifyDataChanged so the redraw sees the new state, and
        // before the branch below that reads the same flag.
        if (this.adapter.options.get(position).isSelected){
            this.adapter.options.get(position).isSelected = false;
        }else {
            this.adapter.options.get(position).isSelected = true;
        }
        this.holder.optionsLayout.getAdapter().notifyDataChanged();

        // trackParams is one map shared by all the adapter's listeners, so these keys overwrite
        // what the previous click left, and keys not set here keep their earlier values.
        this.adapter.trackParams.put("click_location", "选项");
        this.adapter.trackParams.put("knowledge_point_level", this.adapter.quest.level);
        this.adapter.mITrackProvider.track("question_page_click", this.adapter.trackParams);
        if (this.adapter.options.get(position).isSelected) {
            this.holder.resultView.setVisibility(View.VISIBLE);
            this.adapter.selectedWords.add(this.adapter.options.get(position).text.trim() + " ");
        }else {
            String select = this.adapter.options.get(position).text.trim();
            for ( int i = 0; i < this.adapter.selectedWords.size(); i ++){
                // Matches the whole word after trimming and removes only the first such entry.
                if (this.adapter.selectedWords.get(i).trim().equals(select)){
                    this.adapter.selectedWords.remove(i);
                    break;
                }
            }
        }
        // The text is rebuilt from the whole list after each tap because a deselect can remove an
        // entry from the middle.
        this.holder.resultView.setText("");
        for (int i = 0; i < this.adapter.selectedWords.size();i ++) {
            this.holder.resultView.append(this.adapter.selectedWords.get(i));
        }
        return true;
    }
}
