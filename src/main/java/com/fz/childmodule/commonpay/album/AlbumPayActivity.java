/*
 * Opens the album purchase screen. createJump packs a PayDetail into a jump under the "payDetail"
 * key, and createFragment supplies an AlbumPayDetailFragment as the page body. onCreate wires that
 * fragment to a new AlbumPayDetailPresenter, built from the scheduler provider, the INetApi
 * created by CommonPayManager's network provider and the PayDetail read back from the intent. The
 * extra key used in createJump and in onCreate must stay the same, or the presenter receives null.
 */
package com.fz.childmodule.commonpay.album;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.commonpay.CommonPayManager;
import com.fz.childmodule.commonpay.base.ChildBasePayActivity;
import com.fz.childmodule.commonpay.net.INetApi;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.common.pay.base.BasePayContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AlbumPayActivity extends ChildBasePayActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context, PayDetail payDetail) {
        // When a Robust patch is registered for this method, PatchProxy reports isSupported and
        // the patch's result replaces the body below. The same guard also sits at the top of
        // createFragment and onCreate.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, payDetail}, null, changeQuickRedirect, true, 1296, new Class[]{Context.class, PayDetail.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, AlbumPayActivity.class).putExtra("payDetail", payDetail);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1299, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Separate patch hook for the typed fragment factory
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1298, new Class[0], AlbumPayDetailFragment.class);
        return fragmentResult.isSupported ? (AlbumPayDetailFragment) fragmentResult.result : new AlbumPayDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1297, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The cast requires the fragment held in mFragment to implement BasePayContract.View;
        // otherwise a ClassCastException is thrown during onCreate.
        new AlbumPayDetailPresenter((BasePayContract.View) mFragment, DataInjection.provideSchedulerProvider(),
                CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class), (PayDetail) getIntent().getSerializableExtra("payDetail"));
    }
}
