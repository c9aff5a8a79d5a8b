/*
 * Serializable home page banner item: link, picture, title, type and subtype, sharing data, and
 * is_share as an int flag.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class HomeTopItem implements Serializable,IKeep {
    private static final long serialVersionUID = 1L;
    public String id;
    public String url;
    public String pic;
    public String title;
    public String type;
    public String son_type;
    public String share_pic;
    public String content;
    public String show_id;
    public int is_share;
}
