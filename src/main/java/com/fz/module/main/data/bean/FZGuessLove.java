/*
 * Extends FZHomeWrapper.Course with more string fields plus the is_collect and objectIndex ints,
 * and keeps all of Course's getters and its limited-free check.
 */
package com.fz.module.main.data.bean;

import java.io.Serializable;

public class FZGuessLove extends FZHomeWrapper.Course implements Serializable {
    public String icon;
    public String type;
    public String bg_pic;
    public String description;
    public String show_peoples;
    public String video;
    public String video_srt;
    public int is_collect;
    public String coure_url;
    public String feedback_url;
    public String sort;
    public String scene_type;
    public String nature;

    public int objectIndex;
}
