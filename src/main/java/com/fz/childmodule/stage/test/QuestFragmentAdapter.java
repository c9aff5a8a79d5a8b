/*
 * Backs a pager with a list of fragments supplied by the caller and returns them by position. Each
 * method first offers the call to the Robust PatchProxy, and uses its result when a patch handles
 * it; otherwise it falls back to the list.
 */
package com.fz.childmodule.stage.test;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class QuestFragmentAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the caller's own list, because the constructor stores the given reference; a null
     * list makes getCount throw.
     */
    public List<Fragment> fragments;

    public QuestFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22849, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 22848, new Class[]{int.class}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // A position outside the list throws from List.get.
        return fragments.get(position);
    }
}
