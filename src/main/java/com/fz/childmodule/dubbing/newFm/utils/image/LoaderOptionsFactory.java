/*
 * Builds preset LoaderOptions for the image loader: one that blurs the image and uses the default
 * drawable, and one that crops it to a circle with a caller-chosen fallback drawable.
 */
package com.fz.childmodule.dubbing.newFm.utils.image;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.imageloader.LoaderOptions;

public class LoaderOptionsFactory {

    public static LoaderOptions createBlurOptions(int roundRadius) {
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.BLUR};
        // The parameter named roundRadius is used as the blur radius, not as a corner radius.
        loaderOptions.blurRadius = roundRadius;
        loaderOptions.placeholderRes = R.drawable.lib_childbase_img_default;
        loaderOptions.errorRes = R.drawable.lib_childbase_img_default;
        return loaderOptions;
    }

    public static LoaderOptions createDefaultCircle(int defaultRes) {
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
        // One drawable serves both as the placeholder while loading and as the image shown on
        // error.
        loaderOptions.errorRes = defaultRes;
        loaderOptions.placeholderRes = defaultRes;
        return loaderOptions;
    }

}
