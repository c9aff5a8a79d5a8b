/*
 * One home feed entry: a type string plus one field per kind of payload, with constants for the
 * module names.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Description 首页feeds
 */
@Keep
public class HomeFeeds implements Serializable {

    /**
     * These constants are plain strings; comparing type against them needs equals, not ==.
     */
    public static final String MODULE_ALBUM = "album";
    public static final String MODULE_COURSE = "course";
    public static final String MODULE_AD = "adv";//插屏广告
    public static final String MODULE_ALBUM_NATURE = "album_nature";
    public static final String ILLUSTRATION = "illustration";

    public String type;
    public HomeAlbum album;
    public HomeCourse course;
    public HomeAdvert adv;
    public List<HomeAlbumNatureItem> album_nature;
    public HomeIllustrationModule illustration;
}
