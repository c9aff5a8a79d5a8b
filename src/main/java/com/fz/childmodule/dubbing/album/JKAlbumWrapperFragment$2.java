/*
 * Pager adapter whose page count and pages come straight from the host fragment's levels list.
 * Each position becomes a JKAlbumItemFragment built from that level's key. The list is read live,
 * so a change reaches the pager only through notifyDataSetChanged, which the response observer
 * calls after addAll.
 */
package com.fz.childmodule.dubbing.album;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class JKAlbumWrapperFragment$2 extends FragmentStateAdapter {
    public final JKAlbumWrapperFragment fragment;
    
    public JKAlbumWrapperFragment$2(final JKAlbumWrapperFragment fragment, final Fragment host) {
        super(host);
        this.fragment = fragment;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public Fragment createFragment(final int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(position) }, this, JKAlbumWrapperFragment$2.changeQuickRedirect, false, 1937, new Class[] { Integer.TYPE }, Fragment.class);
        if (result.isSupported) {
            return (Fragment)result.result;
        }
        // position is expected to be below levels.size(), since ViewPager2 asks only for positions
        // under getItemCount.
        return JKAlbumItemFragment.newInstance(this.fragment.levels.get(position).key);
    }
    
    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, JKAlbumWrapperFragment$2.changeQuickRedirect, false, 1938, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer)result.result;
        }
        return this.fragment.levels.size();
    }
}
