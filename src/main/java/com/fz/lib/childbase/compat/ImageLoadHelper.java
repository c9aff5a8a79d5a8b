package com.fz.lib.childbase.compat;

import android.content.Context;
import android.widget.ImageView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;

/**
 * Older entry to the image loader; every call goes to {@link ChildImageLoader}.
 */
public class ImageLoadHelper {
    public static ImageLoadHelper instance;

    public static synchronized ImageLoadHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoadHelper();
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        ChildImageLoader.getInstance().loadImage(context, imageView, url);
    }

    public void loadRoundImage(Context context, ImageView imageView, String url, int radius) {
        ChildImageLoader.getInstance().loadRoundImage(context, imageView, url, radius);
    }

    public void loadRoundImage(Context context, ImageView imageView, String url, int radius, boolean[] corners) {
        ChildImageLoader.getInstance().loadRoundImage(context, imageView, url, radius, corners);
    }
}
