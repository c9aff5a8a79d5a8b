/*
 * Turns each row of the external video media store into a VideoInfo in a single pass over a
 * cursor. The cursor is closed however the loop ends. If the query yields no cursor, the caller
 * gets an empty list.
 */
package com.fz.lib.childbase.videopicker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the videos on the device from the media store.
 */
public class VideoProvider {
    public Context context;
    
    public VideoProvider(Context context){
        this.context = context;
    }

    /**
     * The device's videos from the media store, newest first; files that no longer exist are
     * left out.
     */
    public List<VideoInfo> getVideos() {
        List<VideoInfo> videos = new ArrayList<>();
        // The loop reads columns by position, so this order matters: index 6 is the file path, 7
        // the size and 8 the duration in milliseconds. Reordering the array would feed the wrong
        // values into VideoInfo.
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.ALBUM,
                MediaStore.Video.Media.ARTIST,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
        };
        // With no selection, every video row is returned, sorted by DATE_ADDED descending.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(6);
                // Rows with no path or a deleted file are skipped, so the list can be shorter than
                // the cursor.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                videos.add(new VideoInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), path, cursor.getLong(7), cursor.getLong(8)));
            }
        } finally {
            // Runs even if reading a row or building a VideoInfo throws.
            cursor.close();
        }
        return videos;
    }
    
    
}
