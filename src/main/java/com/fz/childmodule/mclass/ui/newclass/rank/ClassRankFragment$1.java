/*
 * Supplies the two pages of the ranking ViewPager from fields of its ClassRankFragment: position 0
 * is the weekly board and every other position is the daily one. getItem hands out the fragment's
 * prebuilt instances. instantiateItem writes back whichever instance the pager actually attached,
 * so later calls through weekFragment and dayFragment reach the pages on screen.
 */
package com.fz.childmodule.mclass.ui.newclass.rank;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fz.childmodule.mclass.ui.institute_rank.InstituteRankItemFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClassRankFragment$1 extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClassRankFragment fragment;

    public ClassRankFragment$1(ClassRankFragment classRankFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = classRankFragment;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11792, new Class[]{int.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // getCount is fixed at 2, so only positions 0 and 1 ever arrive here.
        if (position == 0) {
            return this.fragment.weekFragment;
        }
        return this.fragment.dayFragment;
    }

    @Override
    public int getCount() {
        // Two pages, matching the two tabs and the two underline views toggled by the page
        // listener.
        return 2;
    }

    // After recreation the pager reuses restored fragments instead of calling getItem, so the
    // board fields are pointed at the instances actually attached, as in InstituteRankFragment.
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment page = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            // The casts rely on every page being an InstituteRankItemFragment, which holds because
            // getItem only returns these two fields.
            this.fragment.weekFragment = (InstituteRankItemFragment) page;
        } else {
            this.fragment.dayFragment = (InstituteRankItemFragment) page;
        }
        return page;
    }
}
