/*
 * Page-change listener for the grouping pager. On each selected page it restyles the tab buttons
 * through FZActiveCreateFragment.refreshGroupingTabs and turns that page's delete control on or
 * off; scroll callbacks are ignored.
 */
package com.fz.childmodule.match.ui;

import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.match.vh.FZContestAddGroupingVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveCreateFragment$12 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZActiveCreateFragment fragment;

    public FZActiveCreateFragment$12(FZActiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        boolean deleteEnabled = false;
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8465, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            FZActiveCreateFragment.refreshGroupingTabs(this.fragment);
            FZContestAddGroupingVH viewHolder = this.fragment.groupingAdapter.getViewHolder(position);
            // Delete is enabled only with three or more groups: with two groups the holder gets
            // false, with three it gets true.
            if (this.fragment.groupingAdapter.getCount() >= 3) {
                deleteEnabled = true;
            }
            viewHolder.setDeleteEnabled(deleteEnabled);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
