/*
 * Serves a list of fragments to the pager, with optional page titles. The list passed to the
 * constructor is held by reference, so getCount and getItem see any later changes to it. titles
 * starts empty, and a position with no title falls back to the base class title. Each method first
 * defers to PatchProxy when it reports the call as supported.
 */
package com.fz.childmodule.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZBaseFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public FZBaseFragmentAdapter(FragmentManager fm, List<Fragment> tmpViews) {
        super(fm);
        fragments = tmpViews;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16457, new Class[]{Integer.TYPE}, Fragment.class);
        if (patchProxy.isSupported) {
            return (Fragment) patchProxy.result;
        } else if (fragments == null || fragments.size() == 0) {
            return null;
        } else {
            // A position at or past the end, such as position 5 with three fragments, is passed to
            // CommonHelper.fromEndList with offset 1 instead of being indexed, so get is never
            // called out of range.
            if (fragments.size() <= position) {
                return (Fragment) CommonHelper.fromEndList(fragments, 1);
            }

            return fragments.get(position);
        }
    }

    public int getCount() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16458, new Class[0], Integer.TYPE);
        if (patchProxy.isSupported) {
            return ((Integer) patchProxy.result).intValue();
        }

        return fragments.size();
    }

    public CharSequence getPageTitle(int position) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16459, new Class[]{Integer.TYPE}, CharSequence.class);
        if (patchProxy.isSupported) {
            return (CharSequence) patchProxy.result;
        } else if (position < titles.size()) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 16460, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        super.destroyItem(container, position, object);
    }

    public boolean isViewFromObject(View view, Object object) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{view, object}, this, changeQuickRedirect, false, 16461, new Class[]{View.class, Object.class}, Boolean.TYPE);
        if (patchProxy.isSupported) {
            return ((Boolean) patchProxy.result).booleanValue();
        }
        return super.isViewFromObject(view, object);
    }
}
