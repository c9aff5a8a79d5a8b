/*
 * Confirm handler for the delete-group dialog. It removes the current page's group from
 * info.mGroupingList and its view holder from the adapter, then rebuilds the pager at page 0 and
 * refreshes the tab buttons. Cancel leaves everything unchanged.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZActiveCreateFragment$16 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZActiveCreateFragment fragment;

    public FZActiveCreateFragment$16(FZActiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8472, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Both removals read getCurrentItem before setCurrentItem(0), so they drop the same
            // index. Reversed, the holder at index 0 would be removed instead.
            this.fragment.info.mGroupingList.remove(this.fragment.viewPager.getCurrentItem());
            this.fragment.groupingAdapter.removeViewHolder(this.fragment.viewPager.getCurrentItem());
            this.fragment.groupingAdapter.notifyDataSetChanged();
            this.fragment.viewPager.setCurrentItem(0);
            this.fragment.viewPager.setAdapter(this.fragment.groupingAdapter);
            FZActiveCreateFragment.refreshGroupingTabs(this.fragment);
        }
    }

    @Override
    public void onCancelClick(View v) {
    }
}
