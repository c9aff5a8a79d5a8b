package com.fz.childmodule.dubbing.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Small view helpers of the dubbing module.
 */
public class DubUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts the frame animation the image shows (an animation-list drawable), if it has one.
     */
    public static void startAnimation(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * Stops the image's frame animation and shows its first frame again.
     */
    public static void stopAnimation(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            animation.stop();
            animation.selectDrawable(0);
        }
    }
}
