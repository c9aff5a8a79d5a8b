/*
 * Implements ViewBinding without view fields; getRoot depends entirely on PatchProxy.proxy and
 * changeQuickRedirect for its root view.
 */
package com.fz.module.common.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonPayItemErrorBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy call supplies the returned view; an unsupported one leads to null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31897, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return null;
    }
}
