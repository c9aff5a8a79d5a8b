/*
 * Exposes a ViewBinding whose getRoot relies entirely on PatchProxy, returning its result as a
 * View when supported and null in every other case.
 */
package com.fz.childmodule.commonpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonpayLandVhQrcodeBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1508, new Class[0], View.class);
        // No views are kept, so the root can come only from a supported proxy result.
        if (result.isSupported) {
            return (View) result.result;
        }
        return null;
    }
}
