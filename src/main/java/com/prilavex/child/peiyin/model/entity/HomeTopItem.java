/*
 * Serializable set of string fields for one slider entry, plus an is_share int flag and a share
 * picture. HomePageContent.slider and IshowHomePageData.sliders hold lists of it.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class HomeTopItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String pic;
    public String show_id;
    public String content;
    public String id;
    public String url;
    public String son_type;
    public String type;
    public int is_share;
    public String share_pic;
}
