/*
 * Serializable bean of server fields for one record with owner details, share text and link, and
 * counters. Every field is kept as a String, including counters and flags such as is_open and
 * is_default, so callers must parse them.
 */
package com.fz.childmodule.mine.collection.model.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZDubbingDetail implements Serializable, IKeep {
    //申请 昵称
    public String dub_nickname;
    public String is_open;
    public String id;
    public String nickname;
    public String description;
    public String uid;
    public String create_time;
    public String avatar;
    public String name;
    public String is_default;
    public String share_title;
    public String share_pic;
    public String share_desc;
    public String share_url;
    public String days;
    public String collects;
    public String status;
    public String collect_id;
    public String views;
}
