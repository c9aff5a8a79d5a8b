package com.fz.childmodule.dubbing.common.copyrightVideo.wawayaya.bean;

/**
 * A Wawayaya picture-book course's playable video.
 */
public class Wawayaya {
    /**
     * Url of the course video to play.
     */
    public String courseUrl;
}
