/*
 * Bridges the image library's request outcome to an OnLoadImageFinishListener for circle-cropped
 * loads from loadCircleImageWithSize, passing the drawable when it is ready and null when loading
 * fails.
 */
package com.fz.childmodule.dubbing.newFm.thirdPart.image;

import android.graphics.drawable.Drawable;

import com.fz.lib.imageloader.DrawableRequestListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZGlideImageLoader$2 implements DrawableRequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the caller chose the overload without a listener, which is why both callbacks
     * check it.
     */
    public final FZIImageLoader.OnLoadImageFinishListener listener;

    public FZGlideImageLoader$2(FZGlideImageLoader loader, FZIImageLoader.OnLoadImageFinishListener finishListener) {
        this.listener = finishListener;
    }

    @Override
    public boolean onResourceReady(Drawable resource) {
        // A supporting Robust patch replaces this method: its boolean is returned as is and the
        // listener is not called.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 4809, new Class[]{Drawable.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            if (this.listener != null) {
                this.listener.onImageLoaded(resource);
            }

            // Both callbacks return false whether or not a listener is set.
            return false;
        }
    }

    @Override
    public boolean onLoadFailed(Exception e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4810, new Class[]{Exception.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            if (this.listener != null) {
                // Failure goes through the same callback as success, with a null drawable; the
                // exception itself is not forwarded.
                this.listener.onImageLoaded((Drawable) null);
            }

            return false;
        }
    }
}
