/*
 * Callback for load results; each method's boolean is handed back to Glide.
 */
package com.fz.lib.imageloader;

import android.graphics.drawable.Drawable;

public interface DrawableRequestListener {
    boolean onLoadFailed(Exception e);

    boolean onResourceReady(Drawable resource);
}
