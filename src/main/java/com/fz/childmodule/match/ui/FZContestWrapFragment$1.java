/*
 * Keeps the contest tabs in step with the pager. When a page is selected, for example by swiping,
 * onPageSelected clicks the matching tab of the owning fragment, so the fragment's onClick
 * re-styles the tabs.
 */
package com.fz.childmodule.match.ui;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestWrapFragment$1 implements ViewPager.OnPageChangeListener {
    public final FZContestWrapFragment fragment;

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZContestWrapFragment$1(FZContestWrapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8742, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Pages 0, 1 and 2 map to the all, created and joined tabs. Any other position does
        // nothing.
        switch(position) {
            case 0: {
                this.fragment.allTab.performClick();
                return;
            }

            case 1: {
                this.fragment.createdTab.performClick();
                return;
            }

            case 2: {
                this.fragment.joinedTab.performClick();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
