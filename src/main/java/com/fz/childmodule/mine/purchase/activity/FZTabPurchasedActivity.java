/*
 * A single-fragment screen listing purchases with tabs. createIntent puts the starting tab index
 * into the KEY_INDEX extra, with 0 as the default. initData has ARouter inject that extra into
 * mPageIndex, and createFragment passes mPageIndex to FZTabPurchasedFragment. The fragment opens
 * on the requested tab only if injection runs before createFragment. onCreate sets the title after
 * the base class has set up the screen. Robust patch hooks at the start of each method let a patch
 * return its own result.
 */
package com.fz.childmodule.mine.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.purchase.view.FZTabPurchasedFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZTabPurchasedActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "KEY_INDEX")
    public int mPageIndex;

    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19639, new Class[]{Context.class}, Intent.class);
        if (result.isSupported)
            return (Intent) result.result;
        // Without an index, the screen opens on the first tab, index 0.
        return createIntent(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19641, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate because mTvTitle is a field of the base activity and is
        // used here.
        mTvTitle.setText(R.string.module_mine_my_buy_thing);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19644, new Class[0], Fragment.class);
        if (result.isSupported)
            return (Fragment) result.result;
        // A second patch hook typed to the fragment class; if either hook is supported, its result
        // is returned in place of the new fragment.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19643, new Class[0], FZTabPurchasedFragment.class);
        if (fragmentResult.isSupported)
            return (FZTabPurchasedFragment) fragmentResult.result;
        return FZTabPurchasedFragment.newInstance(mPageIndex);
    }

    /**
     * The 0..2 range is a lint annotation only; values outside it are not rejected at runtime.
     */
    public static Intent createIntent(Context context, @IntRange(from = 0, to = 2) int pageIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(pageIndex)}, null, changeQuickRedirect, true, 19640, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (result.isSupported)
            return (Intent) result.result;
        Intent intent = new Intent(context, FZTabPurchasedActivity.class);
        intent.putExtra("KEY_INDEX", pageIndex);
        return intent;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // This fills mPageIndex from the KEY_INDEX extra through the generated Autowired injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
