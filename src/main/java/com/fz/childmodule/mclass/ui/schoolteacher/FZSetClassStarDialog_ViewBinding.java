/*
 * Binds the set-class-star dialog's views from an inflated layout into the dialog's public fields,
 * and clears them again on unbind. The constructor looks up each required view by id and casts it.
 * unbind nulls the same text fields so the dialog no longer holds them. A binding can be unbound
 * once; a second call throws.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSetClassStarDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSetClassStarDialog target;

    @UiThread
    public FZSetClassStarDialog_ViewBinding(FZSetClassStarDialog target, View view) {
        this.target = target;
        // Utils.findRequiredViewAsType throws if the id is absent or the view has another type,
        // and the quoted field name goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // If a hot patch installed in changeQuickRedirect handles the call, isSupported is true
        // and the original body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSetClassStarDialog dialog = this.target;
        // target acts as the bound flag: the first call sets it to null, so a second call falls
        // through to the IllegalStateException.
        if (dialog != null) {
            this.target = null;
            dialog.tvTitle = null;
            dialog.tvContent = null;
            dialog.tvConfirm = null;
            dialog.tvCancel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
