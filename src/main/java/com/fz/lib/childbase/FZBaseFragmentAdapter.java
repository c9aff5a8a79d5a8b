package com.fz.lib.childbase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, given at once or added one by one, with optional page
 * titles.
 */
public class FZBaseFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public final List<String> titles = new ArrayList<>();

    public FZBaseFragmentAdapter(FragmentManager fm) {
        this(fm, null);
    }

    public FZBaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments == null ? new ArrayList<Fragment>() : new ArrayList<Fragment>(fragments);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        while (titles.size() < fragments.size() - 1) {
            titles.add("");
        }
        titles.add(title);
    }

    public void addTitles(List<String> newTitles) {
        if (newTitles != null) {
            titles.addAll(newTitles);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
