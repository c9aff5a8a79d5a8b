/*
 * Lazily creates one shared loader and offers convenience calls that put the target URL and
 * default drawables into a LoaderOptions before passing it to the inherited load. Every display
 * path ends in displayWithOptions or a direct load call. None of these methods reads its Context
 * argument.
 */
package com.fz.childmodule.dubbing.newFm.utils.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;

public class MyImageLoader extends ImageLoader implements IImageLoader {

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    public static volatile MyImageLoader instance3 = null;
    public static MyImageLoader getInstance() {
        if (instance3 == null) {
            synchronized (MyImageLoader.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance3 == null) {
                    instance3 = new MyImageLoader();
                }
            }
        }
        return instance3;
    }

    public void displayWithOptions(Context context, ImageView imageView, String url, @NonNull LoaderOptions loaderOptions) {
        // Writes the url into the caller's options object, so one options instance reused across
        // calls ends up holding the last url.
        loaderOptions.url = url;
        load(imageView, loaderOptions);
    }

    public void displayCircle(Context context, ImageView imageView, String url) {
        // The circle preset uses the default avatar as both placeholder and error image.
        LoaderOptions defaultCircle = LoaderOptionsFactory.createDefaultCircle(R.drawable.lib_childbase_img_default_avatar);
        defaultCircle.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
        defaultCircle.url = url;
        load(imageView, defaultCircle);
    }

    /** Loads url into imageView with the given options. */
    public void loadImage(Context context, ImageView imageView, String url, @NonNull LoaderOptions loaderOptions) {
        displayWithOptions(context, imageView, url, loaderOptions);
    }

    /** Loads url into imageView, showing the default image while loading and on failure. */
    public void loadImage(Context context, ImageView imageView, String url) {
        // A fresh options object is built on each call, so nothing is shared between loads.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.placeholderRes = R.drawable.lib_childbase_img_default;
        loaderOptions.errorRes = R.drawable.lib_childbase_img_default;
        displayWithOptions(context, imageView, url, loaderOptions);
    }
}
