package com.fz.lib.imageloader;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

public class LoaderOptions {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cross-fade is on unless it is turned off explicitly.
     */
    public boolean crossFade = true;

    public String url;
    public int resourceId;
    public int placeholderRes;
    public int errorRes;
    public Drawable placeholder;
    public Drawable errorDrawable;
    public Transformation[] transformations;
    public CornerType cornerType = CornerType.ALL;
    public int cornerRadius;
    /**
     * Defaults for BLUR: sampling 1 and radius 25, passed straight to BlurTransformation.
     */
    public int blurSampling = 1;
    public int blurRadius = 25;
    /**
     * Read only when no transformations are given: 1 leaves the request untouched, 2 calls
     * fitCenter(), and any other value calls centerCrop().
     */
    public int animationMode;
    public int overrideWidth;
    public int overrideHeight;
    public DrawableRequestListener requestListener;

    /**
     * CUSTOM and CENTER_INSIDE have no case in GlideV3ImageLoader and are skipped there.
     */
    public enum Transformation {
        CUSTOM,
        CENTER_CROP,
        CENTER_INSIDE,
        FIT_CENTER,
        CIRCLE,
        ROUND,
        BLUR;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public enum CornerType {
        ALL,

        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,

        TOP,
        BOTTOM,
        LEFT,
        RIGHT,

        OTHER_TOP_LEFT,
        OTHER_TOP_RIGHT,
        OTHER_BOTTOM_LEFT,
        OTHER_BOTTOM_RIGHT,

        DIAGONAL_FROM_TOP_LEFT,
        DIAGONAL_FROM_TOP_RIGHT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

}
