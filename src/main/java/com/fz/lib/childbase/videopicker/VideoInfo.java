package com.fz.lib.childbase.videopicker;

import com.fz.lib.childbase.utils.Utils;

public class VideoInfo {
    public String path;
    public long duration;

    /**
     * Only path and duration are kept; the other arguments are ignored.
     */
    public VideoInfo(int id, String title,
                     String album, String artist, String displayName, String mimeType,
                     String path, long size, long duration) {
        this.path = path;
        this.duration = duration;
    }

    /**
     * The length (duration is in milliseconds) as mm:ss, as the picker shows it.
     */
    public String getDuration() {
        return Utils.formatSeconds((int) (duration / 1000));
    }
}
