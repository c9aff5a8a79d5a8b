/*
 * Sets up one pay screen for an item. The base activity's onCreate runs first. Then a
 * FmPayDetailPresenter is built from the fragment held in mFragment, a scheduler provider, an
 * INetApi created by CommonPayManager's net provider, and the PayDetail read from the "payDetail"
 * intent extra. createFragment supplies a FmPayDetailFragment as the screen's fragment. Each
 * method first offers its call to PatchProxy and returns the redirect's result instead when it
 * reports isSupported.
 */
package com.fz.childmodule.commonpay.fm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.base.ChildBasePayActivity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.common.pay.base.BasePayContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FmPayActivity extends ChildBasePayActivity {
    /**
     * Redirect handle checked by every PatchProxy.proxy call in this class; while it is null the
     * calls report unsupported and the normal method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1516, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // second patch point for the typed fragment factory
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1515, new Class[0], FmPayDetailFragment.class);
        return proxy2.isSupported ? (FmPayDetailFragment) proxy2.result : new FmPayDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1514, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        new FmPayDetailPresenter(((BasePayContract.View) mFragment),
                DataInjection.provideSchedulerProvider(),
                CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class),
                ((PayDetail) getIntent().getSerializableExtra("payDetail")));
    }
}
