/*
 * Implements ViewBinding through getRoot alone, which asks PatchProxy first and returns the
 * patched view when the patch supports the call; there are no view fields.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MDubAnalysisDialogBinding implements ViewBinding {
    /**
     * Robust hook that PatchProxy consults on each call to getRoot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2886, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return null;
    }

}
