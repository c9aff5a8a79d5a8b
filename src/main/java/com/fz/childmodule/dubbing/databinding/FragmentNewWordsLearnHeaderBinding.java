/*
 * A ViewBinding that keeps no views; getRoot yields a view only when a Robust patch in
 * changeQuickRedirect answers the call.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FragmentNewWordsLearnHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        // With no supporting patch, the proxy result is unsupported and the method returns null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2689, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return null;
    }
}
