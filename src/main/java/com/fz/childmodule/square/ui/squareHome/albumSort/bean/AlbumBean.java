/*
 * Holds one album category and, in sub, the child albums that AlbumVH lists in its grid and passes
 * to the album screen on click. Each child carries the same five string fields as its parent,
 * without a list of its own.
 */
package com.fz.childmodule.square.ui.squareHome.albumSort.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AlbumBean implements IKeep, Serializable {
    public String id;
    public String pid;
    public String nature_title;
    public String pic;
    public String is_recom;
    public List<AlbumItemBean> sub;

    @Keep
    public static class AlbumItemBean implements IKeep, Serializable {
        public String id;
        public String pid;
        public String nature_title;
        public String pic;
        public String is_recom;
    }

}
