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
    /** Same as placeholderRes and errorRes (also with an m prefix), under the names some callers set; used when those are 0. */
    public int placeholderResId;
    public int errorResId;
    public int mPlaceholderResId;
    public int mErrorResId;
    /** Same as transformations, used when that is not set. */
    public Transformation[] mTransformations;
    /** Same as roundRadius. */
    public int mCornersRadius = -1;
    /** Corner radius that, when set (0 or more), replaces cornerRadius; -1 leaves cornerRadius in force. */
    public int roundRadius = -1;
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

    public LoaderOptions url(String url) {
        this.url = url;
        return this;
    }

    public LoaderOptions setUrl(String url) {
        this.url = url;
        return this;
    }

    public LoaderOptions setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public LoaderOptions setListener(DrawableRequestListener listener) {
        this.requestListener = listener;
        return this;
    }

    /** Sets animationMode, the scale used when no transformation is given (2 fits the center). */
    public LoaderOptions setDisplayType(int type) {
        this.animationMode = type;
        return this;
    }

    public LoaderOptions setPlaceholder(int resId) {
        this.placeholderRes = resId;
        return this;
    }

    public LoaderOptions setError(int resId) {
        this.errorRes = resId;
        return this;
    }

    public LoaderOptions placeholder(int resId) {
        return setPlaceholder(resId);
    }

    public LoaderOptions error(int resId) {
        return setError(resId);
    }

    /** Sets the transformations applied in order. */
    public LoaderOptions transform(Transformation... transformations) {
        this.transformations = transformations;
        return this;
    }
}
