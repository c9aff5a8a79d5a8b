/*
 * Holds one MediaMetadataRetriever in a public field that callers assign, shared through a lazily
 * created singleton.
 */
package com.fz.lib.media.utils;

import android.media.MediaMetadataRetriever;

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

    /** Releases the retriever, if one was set. */
    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field makes repeated release calls do nothing and keeps a released
            // retriever from being used again, even when its release threw.
            retriever = null;
        }
    }
}
