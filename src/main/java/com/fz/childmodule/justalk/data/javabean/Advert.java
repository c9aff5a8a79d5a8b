/*
 * Advert record from the server, used as a list item; all fields are public and set directly, with
 * status and is_share kept as raw ints.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.childmodule.justalk.data.javaimpl.IListItem;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class Advert extends CommonBean implements Serializable, IListItem, IKeep {
    public int id;
    public String title;
    public String url;
    public String pic;
    public String type;
    public int status;
    public String tag;
    public String share_pic;
    public int is_share;
    public String data;
    public String msg;
    public String content;
}
