/*
 * Describes one sign course with its video variants (plain, hd, subtitle, blue), counts and flags,
 * all kept as strings.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class HomeSignCourse implements IKeep{
    public String id;
    public String title;
    public String pic;
    public String create_time;
    public String sub_title;
    public String shows;
    public String views;
    public String check;
    public String video;
    public String video_hd;
    public String video_srt;
    /**
     * check : 0
     * assign_times : 2821
     * is_vip : 1
     * is_blue : 1
     */

    public String original_audio;
    public String assign_times;
    /**
     * Flags such as is_vip and is_blue are strings like "1", as in the sample note above; no
     * helper here turns them into booleans.
     */
    public String is_vip;
    public String video_blue;
    public String is_blue;
}
