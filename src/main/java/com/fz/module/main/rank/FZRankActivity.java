/*
 * Full-screen host for the rank fragment. It matches FZLandRankActivity step for step, except that
 * createFragment passes false to FZRankFragment.newInstance. onCreate hides the toolbar, clears
 * the status bar, and attaches a new FZRankPresenter to mFragment only after super.onCreate has
 * run.
 */
package com.fz.module.main.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZRankActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This override is empty and never calls super, so no instance state is written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33825, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        setDarkMode(false);
        // mFragment must implement FZRankContract.IView or the cast throws. The presenter's type
        // is forced to 0.
        new FZRankPresenter((FZRankContract.IView) mFragment).page = 0;
    }

    @Override
    public Fragment createFragment() {
        // A patch may answer through either the Fragment-typed or the FZRankFragment-typed proxy.
        // Only when both are unsupported does it fall back to FZRankFragment.newInstance(false).
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33827, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33826, new Class[0], FZRankFragment.class);
        return fragmentResult.isSupported ? (FZRankFragment) fragmentResult.result : FZRankFragment.newInstance(false);
    }
}
