/*
 * Page-change listener for the picture viewer. When the pager settles on a page, it turns the
 * zero-based position into a one-based number and passes it to the activity, which redraws the
 * title counter.
 */
package com.fz.lib.childbase;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPictureViewActivity$3 implements ViewPager.OnPageChangeListener {
    /**
     * Static hook checked by PatchProxy on each call; when no patch is installed here, the normal
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPictureViewActivity activity;

    public FZPictureViewActivity$3(FZPictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // If PatchProxy reports the call as handled, the title update below is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27380, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Adds one because the title counts from one, e.g. position 0 becomes index 1.
        FZPictureViewActivity.refreshIndex(activity, position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
