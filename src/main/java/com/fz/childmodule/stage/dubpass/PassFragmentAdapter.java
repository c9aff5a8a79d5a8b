/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter: the page count is the list size, and
 * page i is the list's i-th fragment. Each method first asks Robust's PatchProxy, and returns the
 * patch's result instead when changeQuickRedirect holds a patch that handles the call.
 */
package com.fz.childmodule.stage.dubpass;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PassFragmentAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as given, not copied. A null list makes both overrides throw, and getItem throws for
     * any position outside 0 to size-1.
     */
    public List<Fragment> fragments;

    public PassFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22123, new Class[]{}, Integer.TYPE);
        if (change.isSupported) {
            return (int) change.result;
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 22122, new Class[]{Integer.TYPE}, Fragment.class);
        if (change.isSupported) {
            return (Fragment) change.result;
        }
        return fragments.get(position);
    }
}
