/*
 * Keeps the emoji pager and its indicator dots in step. Pager positions 0 and last are blank
 * spacer pages, so a selected position p shows grid p − 1, which is stored in helper.currentPage.
 * Landing on a spacer bounces the pager back to the nearest real grid.
 */
package com.fz.childmodule.mclass.util;

import androidx.viewpager.widget.ViewPager;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * viewpager滑动监听器
 */
public class CommentPanelHelper$3 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentPanelHelper helper;

    public CommentPanelHelper$3(CommentPanelHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
        if (PatchProxy.proxy(new Object[]{new Integer(arg0)}, this, changeQuickRedirect, false, 15613, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with three grids the pager has five pages, and selecting position 2 gives
        // currentPage 1.
        helper.currentPage = arg0 - 1;
        // 取cur第一个表情的位置判断当前是哪一个viewpager
        helper.setCurPoint(arg0);
        // setCurrentItem fires onPageSelected again for the real page, which recomputes
        // currentPage and the dots. Example: with five pages, selecting 4 jumps back to 3.
        if (arg0 == helper.pointViews.size() - 1 || arg0 == 0) {
            if (arg0 == 0) {
                helper.emojiPager.setCurrentItem(arg0 + 1);
                helper.pointViews.get(1).setBackgroundResource(
                        R.drawable.child_class_emoji_pointed);
            } else {
                helper.emojiPager.setCurrentItem(arg0 - 1);
                helper.pointViews.get(arg0 - 1).setBackgroundResource(
                        R.drawable.child_class_emoji_pointed);
            }
        }
    }
}
