package com.fz.lib_ffmpeg.box.bean;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Size and length of a video file, read from its metadata: width and height in pixels (as
 * stored, before rotation), duration in milliseconds, and the file's path.
 */
public class VideoParams {
    public String path;
    public int width;
    public int height;
    public long duration;
    public int rotation;

    /**
     * Reads the metadata of the video at path. A file that can't be read gives a VideoParams with
     * the path and zero sizes.
     */
    public static VideoParams parse(String path) {
        VideoParams params = new VideoParams();
        params.path = path;
        if (TextUtils.isEmpty(path)) {
            return params;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            params.width = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            params.height = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            params.rotation = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            params.duration = toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            // unreadable file: sizes stay 0
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return params;
    }

    private static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The duration in whole seconds. */
    public int getDurationSeconds() {
        return (int) (duration / 1000);
    }

    @Override
    public String toString() {
        return "VideoParams{path='" + path + "', width=" + width + ", height=" + height
                + ", duration=" + duration + ", rotation=" + rotation + "}";
    }
}
