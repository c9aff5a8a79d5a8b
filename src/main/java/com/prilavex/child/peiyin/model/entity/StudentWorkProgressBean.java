/*
 * Serializable per-student progress row with private fields and matching getters and setters. The
 * full constructor fills every field except sortName, which is set only through setSortName.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class StudentWorkProgressBean implements Serializable {
    /**
     * Starts at -1 because the constructor never assigns it. Reading -1 means setSortName has not
     * been called, or was called with -1.
     */
    private int sortName = -1;
    private int uid;
    private String nickname;
    private String avatar;
    private int score;
    private int total_video_num;
    private int show_num;
    private long use_time;
    private int is_complete;

    /**
     * Stores each argument as given, with no checks. A null nickname or avatar, or negative counts
     * and scores, pass straight through to the getters.
     */
    public StudentWorkProgressBean(int uid, String nickname, String avatar, int score, int total_video_num, int show_num, long use_time, int is_complete) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.score = score;
        this.total_video_num = total_video_num;
        this.show_num = show_num;
        this.use_time = use_time;
        this.is_complete = is_complete;
    }

    public int getSortName() {
        return sortName;
    }

    public void setSortName(int sortName) {
        this.sortName = sortName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Accessor names keep the field's underscores. Bean introspection derives the property name
     * total_video_num from getTotal_video_num, matching the field.
     */
    public int getTotal_video_num() {
        return total_video_num;
    }

    public void setTotal_video_num(int total_video_num) {
        this.total_video_num = total_video_num;
    }

    public int getShow_num() {
        return show_num;
    }

    public void setShow_num(int show_num) {
        this.show_num = show_num;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }
}
