/*
 * Handles a tap on a tag cell. It marks the tapped value as the group's only selection, reports
 * the group key with the tapped value and name to the outer holder's listener, then redraws every
 * cell so each background matches its flag.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;

import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZSearchFilterTagVH$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSearchFilterTagVH holder;
    /**
     * Captured when this listener is built; the outer updateView installs a fresh listener on
     * every bind, so this key always belongs to the group on screen.
     */
    public final FZCourseFilterTag tag;

    public FZSearchFilterTagVH$2(FZSearchFilterTagVH holder, FZCourseFilterTag tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 26874, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Single choice: every non-null item's flag is rewritten, so with four items a tap at
        // position 2 leaves only index 2 selected and clears any earlier pick.
        for (int index = 0; index < this.holder.tagAdapter.getItemCount(); index++) {
            FZCourseFilterTag.FZTagValue item = this.holder.tagAdapter.getItem(index);
            if (item != null) {
                item.isSelected = position == index;
            }
        }
        FZCourseFilterTag.FZTagValue clickedItem = this.holder.tagAdapter.getItem(position);
        if (clickedItem != null) {
            FZSearchFilterTagVH.OnSearchFilterTagListener onSearchFilterTagListener = this.holder.listener;
            String key = this.tag.key;
            String value = clickedItem.value;
            String name = clickedItem.name;
            // The selected key and value go to the listener (the fragment passes them to its
            // presenter); a missing listener throws NullPointerException here, after selection
            // flags have already changed.
            onSearchFilterTagListener.onFilterTag(key, value, name);
        }
        // The full refresh re-runs TagItemVH.updateView for every cell, which swaps the green and
        // gray backgrounds.
        this.holder.tagAdapter.notifyDataSetChanged();
    }
}
