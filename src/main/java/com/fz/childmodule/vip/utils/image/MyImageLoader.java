/*
 * Loads remote images into ImageView widgets for the VIP area and shows module placeholder
 * drawables while loading and after a failure. getInstance returns a lazily created shared
 * instance. loadPlaceholder and loadAvatar fill a LoaderOptions and pass it to the inherited load
 * method. loadImage skips LoaderOptions and calls Glide directly, caching the source data on disk.
 */
package com.fz.childmodule.vip.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fz.childmodule.vip.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;

public class MyImageLoader extends ImageLoader implements IImageLoader {

    public volatile static MyImageLoader instance2;
    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance. The second check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static MyImageLoader getInstance() {
        if (instance2 == null) {
            synchronized (MyImageLoader.class) {
                if (instance2 == null) {
                    instance2 = new MyImageLoader();
                }
            }
        }
        return instance2;
    }

    public MyImageLoader() {
    }

    public void loadPlaceholder(Context context, ImageView imageView, String url) {
        int placeholderRes = R.drawable.module_viparea_bg_placeholder_default;
        LoaderOptions options = new LoaderOptions();
        options.animationMode = 0;
        options.placeholderRes = placeholderRes;
        // The error drawable is the same as the placeholder, so a failed load leaves the
        // placeholder on screen instead of an empty view.
        options.errorRes = placeholderRes;
        options.url = url;
        load(imageView, options);
    }

    /**
     * Crops the image to a circle and uses the avatar placeholder for both loading and error. The
     * Context argument is not used on this path.
     */
    public void loadAvatar(Context context, ImageView imageView, String url) {
        int placeholderRes = R.drawable.module_viparea_bg_placeholder_avatar;
        // circle-cropped image with the avatar placeholder
        LoaderOptions options = new LoaderOptions();
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
        options.placeholderRes = placeholderRes;
        options.errorRes = placeholderRes;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
        options.url = url;
        load(imageView, options);
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.SOURCE makes Glide cache the downloaded original data rather than
        // resized results. The default placeholder serves for both loading and error.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.module_viparea_bg_placeholder_default)
                .error(R.drawable.module_viparea_bg_placeholder_default).into(imageView);
    }
}
