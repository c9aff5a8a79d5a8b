package com.fz.childmodule.dubbing.common.copyrightVideo.waiyanshe.bean;

/**
 * A Waiyanshe course's playable media.
 */
public class Waiyanshe {
    /**
     * Url of the video to play.
     */
    public String media;
}
