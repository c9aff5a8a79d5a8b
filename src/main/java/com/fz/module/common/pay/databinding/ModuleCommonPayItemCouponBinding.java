/*
 * A ViewBinding with no views stored; getRoot asks PatchProxy.proxy, via changeQuickRedirect, for
 * the root view to return.
 */
package com.fz.module.common.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonPayItemCouponBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    @NonNull
    public View getRoot() {
        // Only a supported proxy result yields a view; in every other case the method returns
        // null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31893, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return null;
    }
}
