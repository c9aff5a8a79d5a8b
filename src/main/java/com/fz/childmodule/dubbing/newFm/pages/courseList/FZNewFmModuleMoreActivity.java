/*
 * Hosts the "more courses" list for one tab. It reads the tab id and title from the launching
 * intent and shows the title. It builds a FZNewFmModuleMoreFragment with that title and attaches a
 * FZNewFmModuleMorePresenter to that fragment, with a DubModel and the tab id. Both the fragment
 * and the presenter read fields set in initData, so initData has to run before createFragment and
 * before the presenter is built.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseList;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.contract.FZNewFmMoreContract;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @function FM模块更多课程列表页
 *
 */

public class FZNewFmModuleMoreActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int tabId;
    public String title;

    @Override
    public void initData() {
        // Each method starts with the Robust patch check: when a loaded patch handles the call,
        // its result is used and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();

        if (getIntent() != null) {
            // A missing extra yields tab 0 here and a null title on the next line.
            tabId = getIntent().getIntExtra("tabId", 0);
            title = getIntent().getStringExtra("title");
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4773, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter is built only after the base onCreate has run, because it needs mFragment
        // to exist.
        super.onCreate(savedInstanceState);
        //启动P层
        new FZNewFmModuleMorePresenter((FZNewFmMoreContract.View) mFragment, new DubModel(), tabId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4775, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }

        return createMoreFragment();
    }

    private FZNewFmModuleMoreFragment createMoreFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4774, new Class[0], FZNewFmModuleMoreFragment.class);
        if (proxy.isSupported) {
            return (FZNewFmModuleMoreFragment) proxy.result;
        }

        // The title is copied into the fragment at creation, so a title read after this point does
        // not reach the fragment.
        return new FZNewFmModuleMoreFragment(title);
    }
}
