/*
 * Opens the picture-book purchase screen. The base activity hosts the fragment that createFragment
 * returns. onCreate then builds the presenter for it from the intent's serialized payDetail extra,
 * the shared scheduler provider and an INetApi made by the common pay manager's net provider. Each
 * overridden method first asks the Robust patch proxy and returns early when a patch handles the
 * call.
 */
package com.fz.childmodule.commonpay.picBook;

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

public class PicBookPayActivity extends ChildBasePayActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1560, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Reads mFragment only after super.onCreate. The fragment must implement
        // BasePayContract.View, or the cast throws ClassCastException. The new presenter is not
        // kept in a field here.
        new PicBookPayDetailPresenter(((BasePayContract.View) mFragment), DataInjection.getSchedulerProvider(), CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class), ((PayDetail) getIntent().getSerializableExtra("payDetail")));
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1562, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // A second patch check, typed to the fragment class, runs before a fresh
        // PicBookPayDetailFragment is made.
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1561, new Class[0], PicBookPayDetailFragment.class);
        return proxy1.isSupported ? (PicBookPayDetailFragment) proxy1.result : new PicBookPayDetailFragment();
    }
}
