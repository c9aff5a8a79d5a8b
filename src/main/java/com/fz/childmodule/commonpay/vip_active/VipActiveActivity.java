/*
 * Shows the pay-detail screen on BasePayActivity's layout with its own title. It binds the base
 * activity's fragment to a VipActivePresenter, built with the pay id, the entry source and the
 * time onCreate ran.
 */
package com.fz.childmodule.commonpay.vip_active;

import android.os.Bundle;

import com.fz.childmodule.commonpay.R;
import com.fz.childmodule.commonpay.base.BasePayActivity;
import com.fz.childmodule.commonpay.base.BasePayContract;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipActiveActivity extends BasePayActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1634, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_commonpay_pay_detail);


        // Taken after super.onCreate. The presenter returns this value from getPageStartTime.
        long startTime = System.currentTimeMillis();
        // The cast assumes the base activity's mFragment implements BasePayContract.View.
        new VipActivePresenter((BasePayContract.View)mFragment, new ModuleCommonPayApi(), getPayId(), startTime, getJumpFrom());
    }
}
