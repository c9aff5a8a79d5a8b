/*
 * Contract for an image backend: load into an ImageView, or clear a view.
 */
package com.fz.lib.imageloader;

import android.view.View;
import android.widget.ImageView;

public interface ILoader {

    void load(ImageView image, LoaderOptions options);

    void clear(View view);
}
