/*
 * Screen that hosts the blacklist. It sets the page title, supplies a FZBlackListFragment as its
 * content and binds that fragment to a new FZBlackListPresenter backed by MineModel. After this
 * wiring, all list and removal work runs between the fragment and the presenter.
 */
package com.fz.childmodule.mine.black_list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * classdes: 黑名单
 */
public class FZBlackListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the hot-fix proxy takes over onCreate, even super.onCreate is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16612,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_mine_black_list);

        // The cast holds only while mFragment is the fragment built by createFragment, which
        // implements FZBlackListContract.View; the presenter receives the view here and is not
        // kept in a field of this class.
        FZBlackListContract.View view = (FZBlackListContract.View) mFragment;
        new FZBlackListPresenter(view, new MineModel());
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16614, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second redirect check, under its own id, covers building the fragment itself before
        // falling back to a plain new FZBlackListFragment().
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16613,
                new Class[0], FZBlackListFragment.class);
        if (fragmentResult.isSupported) {
            return (FZBlackListFragment) fragmentResult.result;
        }
        return new FZBlackListFragment();
    }
}
