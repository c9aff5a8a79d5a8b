/*
 * Hosts the activity list. The base activity calls createFragment to get an ActivityListFragment.
 * onCreate titles the screen "活动" and connects that fragment to a new presenter backed by a fresh
 * MineModel.
 */
package com.fz.childmodule.mine.activitylist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 活动列表
 */
public class ActivityListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.fz.lib.childbase.FZBaseFragmentActivity
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16606, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // Creating the fragment has a second patch hook inside createFragment, so either level can
        // be replaced by a patch.
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16604, new Class[0], ActivityListFragment.class);
        return fragmentProxy.isSupported ? (ActivityListFragment) fragmentProxy.result : new ActivityListFragment();
    }

    @Override // com.fz.lib.childbase.FZBaseFragmentActivity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 16605, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.mTvTitle.setText("活动");
        // The presenter must be created after super.onCreate, because only then does mFragment
        // exist. mFragment must implement ActivityListContract.View. The presenter attaches itself
        // through its superclass constructor.
        new ActivityListPresenter((ActivityListContract.View) this.mFragment, new MineModel());
    }
}
