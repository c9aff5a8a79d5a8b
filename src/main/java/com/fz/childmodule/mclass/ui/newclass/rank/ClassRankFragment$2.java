/*
 * Keeps the week and day underline views in step with swipes in the ranking ViewPager by toggling
 * their visibility in onPageSelected; the scroll callbacks do nothing. It reads both lines from
 * its ClassRankFragment, so initViews must have set them before any page change.
 */
package com.fz.childmodule.mclass.ui.newclass.rank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassRankFragment$2 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClassRankFragment fragment;

    public ClassRankFragment$2(ClassRankFragment classRankFragment) {
        this.fragment = classRankFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11793, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Page 0 is the weekly board and page 1 the daily one; any other position changes nothing.
        if (position == 0) {
            this.fragment.dayLine.setVisibility(View.GONE);
            this.fragment.weekLine.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            this.fragment.dayLine.setVisibility(View.VISIBLE);
            this.fragment.weekLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
