package com.fz.lib.media.utils;

import android.media.MediaMetadataRetriever;

/**
 * Holds a shared retriever; this class never assigns it, so it stays null unless a caller sets it.
 */
public class FZMediaFrameUtils {

    public MediaMetadataRetriever retriever;

    public static FZMediaFrameUtils instance;
    public static FZMediaFrameUtils getInstance() {
        synchronized (FZMediaFrameUtils.class) {
            if (instance == null) {
                instance = new FZMediaFrameUtils();
            }
        }

        return instance;
    }


}
