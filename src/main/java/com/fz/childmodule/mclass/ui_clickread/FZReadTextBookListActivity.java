/*
 * Hosts the textbook list fragment used to choose teaching material. onCreate injects the route
 * extras, sets the title and creates the presenter around its fragment with a ClassModel and the
 * injected grade and publisher values. createFragment gives each patch redirect a chance to supply
 * the fragment. When none does, it builds a new fragment with an empty Bundle.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZReadTextBookListContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZReadTextBookListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 课本列表
 */
public class FZReadTextBookListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by the generated injector from the extras of the same names, and read once when the
     * presenter is created.
     */
    @Autowired(name = "grade")
    public int mGrade;
    @Autowired(name = "publish_id")
    public String mPublishId;
    @Autowired(name = "publish_name")
    public String mPublishName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13638,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before the presenter is created, since the presenter takes the injected values.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("选择教材");
        // The presenter is built with the fragment made by createFragment and is expected to
        // attach itself to it; the cast fails if that fragment does not implement the view
        // contract.
        new FZReadTextBookListPresenter((FZReadTextBookListContract.View) mFragment, new ClassModel(),
                mGrade, mPublishId, mPublishName);

    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13640,
                new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Two more patch checks follow, one on this activity's redirect and one on the fragment
        // class's static redirect, and either may supply the fragment.
        PatchProxyResult createResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13639,
                new Class[0], FZReadTextBookListFragment.class);
        Fragment fragment;
        if (createResult.isSupported) {
            fragment = (FZReadTextBookListFragment) createResult.result;
        } else {
            PatchProxyResult newInstanceResult = PatchProxy.proxy(new Object[0], null,
                    FZReadTextBookListFragment.changeQuickRedirect, true, 13642, new Class[0],
                    FZReadTextBookListFragment.class);
            if (newInstanceResult.isSupported) {
                fragment = (FZReadTextBookListFragment) newInstanceResult.result;
            } else {
                // Without a patch the fragment gets an empty Bundle as its arguments.
                Bundle bundle = new Bundle();
                fragment = new FZReadTextBookListFragment();
                fragment.setArguments(bundle);
            }
        }
        return fragment;
    }
}
