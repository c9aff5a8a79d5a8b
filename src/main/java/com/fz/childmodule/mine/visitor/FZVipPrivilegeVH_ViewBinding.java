/*
 * Fills and clears the view fields of one FZVipPrivilegeVH. The constructor looks up both views in
 * the source view; unbind later nulls them and drops the holder reference.
 */
package com.fz.childmodule.mine.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipPrivilegeVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZVipPrivilegeVH target;

    @UiThread
    public FZVipPrivilegeVH_ViewBinding(FZVipPrivilegeVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.mImgImage = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'mImgImage'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20505, new Class[0], void.class).isSupported) {
            return;
        }
        FZVipPrivilegeVH target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgImage = null;
        target.mTvTitle = null;
    }
}
