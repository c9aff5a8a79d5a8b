/*
 * Launches and sets up the package pay screen. createJump builds an OriginJump that targets this
 * activity and stores the PayDetail under "payDetail". onCreate reads that same extra back to
 * build a MagicPayDetailPresenter around the fragment, which createFragment supplies as a
 * MagicThreeFragment. The presenter is built only after super.onCreate has run, and each method
 * first lets PatchProxy supply a result.
 */
package com.fz.childmodule.commonpay.magicThree;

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

public class MagicThreeActivity extends ChildBasePayActivity {

    /**
     * Redirect handle checked by every PatchProxy.proxy call in this class; while it is null the
     * normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Because the method is static, the PatchProxy call passes null as the target and true as the
     * static flag. The "payDetail" key here must stay identical to the one onCreate reads.
     */
    public static OriginJump createJump(Context context, PayDetail payDetail) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, payDetail}, null, changeQuickRedirect, true, 1525, new Class[]{Context.class, PayDetail.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return new OriginJump(context, MagicThreeActivity.class).putExtra("payDetail", payDetail);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1528, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // second patch point for the typed fragment factory
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1526, new Class[0], MagicThreeFragment.class);
        return proxy2.isSupported ? (MagicThreeFragment) proxy2.result : new MagicThreeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1527, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Nothing here keeps a reference to the presenter. It receives the fragment held in
        // mFragment as its view and the serialized PayDetail from the intent, which is null when
        // the activity was started without createJump's extra.
        new MagicPayDetailPresenter(
                ((BasePayContract.View) mFragment),
                DataInjection.provideSchedulerProvider(),
                CommonPayManager.getInstance().mNetProvider.createApi(INetApi.class),
                ((PayDetail) getIntent().getSerializableExtra("payDetail")));
    }
}
