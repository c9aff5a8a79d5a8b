/*
 * Plain Serializable data holder with public fields for a video link, a show id, a first flag and
 * share texts. @Keep stops shrinking tools from removing or renaming it.
 */
package com.fz.childmodule.mine.dublist.dubbinList;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Upload implements Serializable {
    public String video_url;
    public int show_id;
    public String is_first;
    public String share_url;
    public String share_friend;
    public String share_desc;
    public String share_title;
}
