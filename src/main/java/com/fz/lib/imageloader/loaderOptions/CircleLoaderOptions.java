/*
 * Sets up image-loading options that apply only the circle transformation.
 */
package com.fz.lib.imageloader.loaderOptions;

import com.fz.lib.imageloader.LoaderOptions;

public class CircleLoaderOptions extends LoaderOptions {

    public CircleLoaderOptions() {
        transformations = new Transformation[]{Transformation.CIRCLE};
    }
}
