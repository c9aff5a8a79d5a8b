/*
 * Carries album fields as raw strings with no conversion or logic, marked with IKeep. Unlike
 * AlbumDetail, even prices, counts and times stay text here.
 */
package com.fz.childmodule.dubbing.album.model;

import com.fz.lib.childbase.data.IKeep;

public class JKAlbum implements IKeep {
    public String id;
    public String is_vip;
    public String assign_times;
    public String album_price;
    public String album_vip_price;
    public String album_svip_price;
    public String words;
    public String subtitle_num;
    public String album_title;
    public String course_num;
    public String is_classic;
    public String publish_id;
    public String description;
    public String views;
    public String sort;
    public String dif_volume;
    public String is_needbuy;
    /**
     * Kept as unparsed text, unlike AlbumDetail, which parses its equivalents into seconds in
     * isTimeLimitFree.
     */
    public String limited_free_end_time;
    public String pic;
    public String status;
    public String sub_title;
    public String limited_free_start_time;
    public String dif_level;
    public String class_id;
}
