/*
 * Binds a photo view holder to its layout: the constructor finds the img_photo ImageView in the
 * source view and stores it in the holder's mImgPhoto, and unbind later clears that field and the
 * target reference.
 */
package com.fz.childmodule.mine.personhome.person_album;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPhotoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZPhotoVH target;

    @UiThread
    public FZPhotoVH_ViewBinding(FZPhotoVH target, View source) {
        this.target = target;

        target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When a hotfix patch handles this call, PatchProxy reports it as supported and the
        // cleanup below is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19389, new Class[0], Void.TYPE).isSupported) {
            FZPhotoVH fZPhotoVH = this.target;
            if (fZPhotoVH == null) {
                // A second unbind finds target already null and throws rather than clearing twice.
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            fZPhotoVH.mImgPhoto = null;
        }
    }
}
