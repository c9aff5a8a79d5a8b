package com.fz.lib.childbase.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picture from a url into a view.
 */
public interface IImageLoader {
    void loadImage(Context context, ImageView imageView, String url);
}
