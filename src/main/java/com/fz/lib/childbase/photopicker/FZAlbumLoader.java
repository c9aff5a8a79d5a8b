package com.fz.lib.childbase.photopicker;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Loads the device's pictures from the media store, newest first, with their folder (bucket);
 * gifs only when asked for.
 */
public class FZAlbumLoader extends CursorLoader {
    public static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
    };

    public FZAlbumLoader(Context context, boolean showGif) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                showGif ? MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                        : MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                showGif ? new String[]{"image/jpeg", "image/png", "image/gif"} : new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
