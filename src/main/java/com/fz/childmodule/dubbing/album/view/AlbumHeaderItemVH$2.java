/*
 * Glide bitmap target for header type 2: the arriving picture is cut to at most the holder's
 * height, keeping the top rows, and set on imgBg.
 */
package com.fz.childmodule.dubbing.album.view;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumHeaderItemVH$2 extends SimpleTarget {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumHeaderItemVH inHolder;

    public AlbumHeaderItemVH$2(AlbumHeaderItemVH albumHeaderItemVH) {
        this.inHolder = albumHeaderItemVH;
    }

    @Override
    public void onResourceReady(Object itemBitmap, GlideAnimation glideAnimation) {
        if (PatchProxy.proxy(new Object[]{itemBitmap, glideAnimation}, this, changeQuickRedirect, false, 2002, new Class[]{Object.class, GlideAnimation.class}, Void.TYPE).isSupported) {
            return;
        }
        onResourceReady((Bitmap) itemBitmap, glideAnimation);
    }

    public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
        if (PatchProxy.proxy(new Object[]{bitmap, glideAnimation}, this, changeQuickRedirect, false, 2001, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Rows 0 to min(bitmap height, holder height) are kept: a 400 px bitmap with holder
            // height 300 keeps rows 0 to 300, and a 200 px one stays whole. A zero holder height
            // throws IllegalArgumentException, which is caught here so imgBg keeps its previous
            // image.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.min(bitmap.getHeight(), this.inHolder.height));
            this.inHolder.imgBg.setImageBitmap(newBitmap);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
