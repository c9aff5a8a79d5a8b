/*
 * Keeps the emoji pager and its row of dots in step when a page is selected. The pager holds a
 * blank view at each end around the emoji grids. The helper's currentPage is therefore the pager
 * position minus one, and the dot at the same index is marked. Landing on either blank view
 * bounces back to the nearest real page.
 */
package com.fz.childmodule.dubbing.common;

import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentPanelHelper$3 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentPanelHelper helper;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2111, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Example: with three emoji pages the pager has five views, and selecting position 2
            // gives currentPage 1, the second grid. Position 0 briefly gives -1 until the bounce
            // below selects position 1 and this callback runs again.
            this.helper.currentPage = position - 1;
            if (!PatchProxy.proxy(new Object[]{this.helper, new Integer(position)}, null, CommentPanelHelper.changeQuickRedirect, true, 2108, new Class[]{CommentPanelHelper.class, Integer.TYPE}, Void.TYPE).isSupported
                    && !PatchProxy.proxy(new Object[]{new Integer(position)}, this.helper, CommentPanelHelper.changeQuickRedirect, false, 2093, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                // Starts at 1 because dot 0 belongs to the leading blank view and stays hidden;
                // the last dot is hidden too, so only the real pages' dots show the change.
                for (int i = 1; i < this.helper.pointViews.size(); i++) {
                    if (position == i) {
                        this.helper.pointViews.get(i).setBackgroundResource(R.drawable.img_emoji_pointed);
                    } else {
                        this.helper.pointViews.get(i).setBackgroundResource(R.drawable.img_emoji_point);
                    }
                }
            }
            // Position 0 moves to 1 and the last position moves to the one before it, so with five
            // views position 4 goes to 3. setCurrentItem normally fires this callback again, which
            // recomputes currentPage for the real page.
            if (position == this.helper.pointViews.size() - 1 || position == 0) {
                if (position == 0) {
                    this.helper.emojiPager.setCurrentItem(position + 1);
                    this.helper.pointViews.get(1).setBackgroundResource(R.drawable.img_emoji_pointed);
                } else {
                    this.helper.emojiPager.setCurrentItem(position - 1);
                    this.helper.pointViews.get(position - 1).setBackgroundResource(R.drawable.img_emoji_pointed);
                }
            }
        }
    }

    public CommentPanelHelper$3(CommentPanelHelper helper) {
        this.helper = helper;
    }
}
