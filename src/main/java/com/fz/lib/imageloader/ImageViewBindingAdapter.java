/*
 * Data binding adapter that loads imageUrl into an ImageView through the shared ImageLoader when
 * both imageUrl and loaderOptions are bound.
 */
package com.fz.lib.imageloader;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageViewBindingAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindingAdapter(value = {"imageUrl", "loaderOptions"})
    public static void bindImage(ImageView imageView, String imageUrl, LoaderOptions loaderOptions) {
        if (PatchProxy.proxy(new Object[]{imageView, imageUrl, loaderOptions}, null, changeQuickRedirect, true, 29323, new Class[]{ImageView.class, String.class, LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        // loaderOptions must be non-null. The url is stored on it, so one options object bound to
        // several views keeps the last url.
        loaderOptions.url = imageUrl;
        loader.load(imageView, loaderOptions);
    }
}
