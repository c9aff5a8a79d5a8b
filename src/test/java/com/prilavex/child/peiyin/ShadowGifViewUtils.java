package com.prilavex.child.peiyin;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part (named in robolectric.properties, so every test and the start have it): android-gif-drawable decodes GIFs in a native library that the JVM host can't load
 * (its class init throws). GifImageView falls back to a plain ImageView when GifViewUtils.setResource
 * answers false, which is what this shadow answers; the resource then loads as an ordinary drawable.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean background, int resId) {
        return false;
    }
}
