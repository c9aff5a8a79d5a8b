/*
 * Serves a prebuilt list of fragments to a ViewPager by position. The list is stored by reference,
 * so the page count and pages always follow the caller's list.
 */
package com.fz.childmodule.stage.evaluate.ui.warmUpTest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WarmUpTestFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public WarmUpTestFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie within 0 to size - 1; the list supplies the same fragment instance
        // each time it is asked.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
