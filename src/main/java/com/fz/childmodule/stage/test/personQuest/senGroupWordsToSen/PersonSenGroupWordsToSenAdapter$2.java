/*
 * Handles a tap on an option chip by toggling that option's selection and keeping the adapter's
 * selectedWords list in tap order. It then rewrites the answer line from that list. The option
 * flags and the selected list are shared with the confirm handler $4, which grades the words in
 * the order built here.
 */
package com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonSenGroupWordsToSenAdapter$2 implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PersonSenGroupWordsToSenAdapter adapter;
    public final PersonSenGroupWordsToSenAdapter.MyViewHolder holder;

    public PersonSenGroupWordsToSenAdapter$2(PersonSenGroupWordsToSenAdapter adapter, PersonSenGroupWordsToSenAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 23297, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        adapter.optionBeans.get(position).isSelected = !adapter.optionBeans.get(position).isSelected;
        //刷新
        holder.flowLayout.getAdapter().notifyDataChanged();
        if (adapter.optionBeans.get(position).isSelected) {
            holder.resultView.setVisibility(View.VISIBLE);
            //将当前的位置添加到已选列表中
            adapter.selectedWords.add(adapter.optionBeans.get(position).text.trim() + " ");
        } else {
            // Removal matches trimmed text, not position, because selectedWords holds only
            // strings. Take two options that both read "the": picking the first, then "cat", then
            // the second gives "the cat the ". Deselecting the second removes index 0 and leaves
            // "cat the ".
            String unSelectContent = adapter.optionBeans.get(position).text.trim();
            //去除已经选择的
            for (int i = 0; i < adapter.selectedWords.size(); i++) {
                String selectedContent = adapter.selectedWords.get(i).trim();

                if (selectedContent.equals(unSelectContent)) {
                    // Only one matching entry is removed for each deselected option.
                    adapter.selectedWords.remove(i);
                    break;
                }
            }
        }

        holder.resultView.setText("");
        for (int i = 0; i < adapter.selectedWords.size(); i++) {
            holder.resultView.append(adapter.selectedWords.get(i));
        }
        adapter.trackParams.put("click_location", "选项");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        // Returning true marks the tap as handled by this listener.
        return true;
    }
}
