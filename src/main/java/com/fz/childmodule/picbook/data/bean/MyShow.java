/*
 * Data holder for one of the user's own dubbing records of a picture book. Most fields are kept as
 * strings exactly as received, and the support flag is read through isSupport.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class MyShow implements IKeep {

    public long create_time;
    public String dub_duration;
    public String id;
    public String is_support;
    public String score;
    public String uid;
    public String hot_value;
    public String illustration_serie_id;
    public String illustration_id;
    public String audio;
    public String platform;

    /**
     * 点赞数
     */
    public int supports;
    /**
     * 浏览数
     */
    public int views;


    /**
     * Only the exact string "1" counts as supported, so null, "0" or any other value gives false.
     * Calling equals on the literal keeps a null field from throwing.
     */
    public boolean isSupport() {
        return "1".equals(is_support);
    }
}
