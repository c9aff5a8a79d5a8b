/*
 * Shows the rank fragment full-screen. onCreate hides the toolbar, makes the status bar fully
 * transparent with dark mode off, then passes the fragment to a new FZRankPresenter.
 * createFragment builds FZRankFragment.newInstance(true) unless a loaded patch supplies the
 * fragment first.
 */
package com.fz.module.main.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZLandRankActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * super is never called, so neither this class nor its base classes write anything into
     * outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a loaded patch reports isSupported, the patch has already run in place of this
        // method, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33822, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        setDarkMode(false);
        // The cast fails if mFragment does not implement FZRankContract.IView.
        new FZRankPresenter((FZRankContract.IView) mFragment).page = 0;
    }

    @Override
    public Fragment createFragment() {
        // There are two proxy checks: the first for the Fragment-typed signature, the second for
        // the FZRankFragment-typed one. newInstance(true) is built only when neither check is
        // supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33824, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33823, new Class[0], FZRankFragment.class);
        return fragmentResult.isSupported ? (FZRankFragment) fragmentResult.result : FZRankFragment.newInstance(true);
    }
}
