/*
 * Declares the image loading operations on an ImageView and a completion callback;
 * FZGlideImageLoader implements it.
 */
package com.fz.childmodule.dubbing.newFm.thirdPart.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public interface FZIImageLoader {
    @Deprecated
    void loadImage(Object context, ImageView view, String url);

    void loadImageWithSize(Object context, ImageView view, String url, int placeholder, int fallback);

    void loadCircleImage(Object context, ImageView view, String url);

    void loadRoundImage(Object context, ImageView view, String url, int radius);

    public interface OnLoadImageFinishListener {
        /**
         * Receives the loaded drawable, or null when loading failed, as the listener wrappers in
         * FZGlideImageLoader show.
         */
        void onImageLoaded(@Nullable Drawable resource);
    }
}
