/*
 * Base activity for pay screens hosting a fragment of type T; onCreate runs the parent setup and
 * then sets the title to the pay-detail string, unless the PatchProxy guard returns first.
 */
package com.fz.childmodule.commonpay.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.commonpay.R;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ChildBasePayActivity<T extends Fragment> extends FZBaseFragmentActivity<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1364, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // mTvTitle is read only after super.onCreate, which has to have set it up.
        mTvTitle.setText(R.string.module_commonpay_pay_detail);
    }
}
