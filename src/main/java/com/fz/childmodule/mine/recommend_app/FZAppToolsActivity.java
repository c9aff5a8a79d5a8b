/*
 * Hosts the FZAppToolsFragment list screen. createFragment supplies a new FZAppToolsFragment, and
 * onCreate, after the base setup, sets the title text and creates an FZAppToolsPresenter for
 * mFragment.
 */
package com.fz.childmodule.mine.recommend_app;

import android.os.Bundle;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZAppToolsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 19819, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        mTvTitle.setText(R.string.module_mine_my_family);

        // The cast to FZAppToolsContract.View holds when mFragment is the FZAppToolsFragment
        // returned by createFragment; the presenter reference is not kept here.
        new FZAppToolsPresenter((FZAppToolsContract.View) mFragment);
    }

    @Override
    public FZAppToolsFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19820, new Class[0], FZAppToolsFragment.class);
        if (result.isSupported) {
            return (FZAppToolsFragment) result.result;
        }
        return new FZAppToolsFragment();
    }

}
