/*
 * Describes one home banner: sort order, title, target url, picture and display and view counts,
 * all kept as strings.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

/**
 * Description 首页banner
 */
public class HomeBannerSingle implements IKeep {
    public String id;
    public String sort;
    public String title;
    public String url;
    public String pic;
    public String pshow;
    public String type;
    public String views;
    public String shows;
}
