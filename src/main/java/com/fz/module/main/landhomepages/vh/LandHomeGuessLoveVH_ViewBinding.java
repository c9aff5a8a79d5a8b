/*
 * Butterknife binding for LandHomeGuessLoveVH. The constructor looks up the required layout_root
 * view and stores it in mLayoutRoot, and the lookup fails if the view is absent or is not a
 * LinearLayout. unbind clears the field again.
 */
package com.fz.module.main.landhomepages.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandHomeGuessLoveVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LandHomeGuessLoveVH target;

    @UiThread
    public LandHomeGuessLoveVH_ViewBinding(LandHomeGuessLoveVH target, View source) {
        this.target = target;

        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33728, new Class[0], Void.TYPE).isSupported){
            return;
        }
        LandHomeGuessLoveVH target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRoot = null;
    }
}
