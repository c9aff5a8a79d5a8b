/*
 * Binds FZMedalVH's medal image field to the row layout and clears it again on unbind. The
 * constructor fails if the layout lacks that view or it is not an ImageView. unbind can run once;
 * a repeat call throws.
 */
package com.fz.module.main.signIn;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMedalVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMedalVH bindingTarget;

    @UiThread
    public FZMedalVH_ViewBinding(FZMedalVH bindingTarget, View view) {
        this.bindingTarget = bindingTarget;
        // Throws if the view is missing or has the wrong type; the quoted text only names the
        // field in that error.
        bindingTarget.mImgMedal = Utils.findRequiredViewAsType(view, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMedalVH bindingTarget = this.bindingTarget;
        // The target is nulled on the first call, so a second unbind always fails here.
        if (bindingTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.bindingTarget = null;
        bindingTarget.mImgMedal = null;
    }
}
