/*
 * Implements ViewBinding with no view fields; getRoot obtains the root solely from
 * PatchProxy.proxy through changeQuickRedirect.
 */
package com.fz.module.common.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonPayFragmentBasePayBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    @NonNull
    public View getRoot() {
        // When the proxy call reports support, its result is cast to View and returned; otherwise
        // the result is null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31889, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return null;
    }
}
