package com.prilavex.child.peiyin;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The host's part (named in robolectric.properties): android-gif-drawable decodes GIFs in a native library that the
 * JVM host can't load, so a GifDrawable made from a resource would be 0x0 and its frame bitmap can't be made. This
 * shadow reads the size from the GIF's logical screen descriptor, as the decoder does; frames stay blank.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (DataInputStream in = new DataInputStream(afd.createInputStream())) {
            byte[] header = new byte[10];
            in.readFully(header);
            width = (header[6] & 0xff) | (header[7] & 0xff) << 8;
            height = (header[8] & 0xff) | (header[9] & 0xff) << 8;
        }
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }
}
