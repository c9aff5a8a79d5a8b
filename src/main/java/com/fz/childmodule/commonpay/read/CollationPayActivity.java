/*
 * Starts the 点读 purchase screen. After the base activity's onCreate, it wires a
 * CollationPayPresenter to the hosted fragment, passing the pay detail and jump source that the
 * base class supplies.
 */
package com.fz.childmodule.commonpay.read;

import android.os.Bundle;

import com.fz.childmodule.commonpay.base.BasePayActivity;
import com.fz.childmodule.commonpay.base.BasePayContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CollationPayActivity extends BasePayActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1567, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        new CollationPayPresenter((BasePayContract.View) mFragment, getPayDetail(), getJumpFrom());
    }
}
