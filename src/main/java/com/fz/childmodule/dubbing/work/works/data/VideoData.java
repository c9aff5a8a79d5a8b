/*
 * Holds one video's display fields as public values, set by two constructors and open to direct
 * writes afterwards. It extends the data-binding BaseObservable.
 */
package com.fz.childmodule.dubbing.work.works.data;

import androidx.databinding.BaseObservable;

import com.meituan.robust.ChangeQuickRedirect;

public class VideoData extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;
    public String title;
    public String url;
    public String cover;
    /**
     * level and score keep "0" only when the short constructor is used. The long constructor
     * overwrites them, even with null.
     */
    public String level = "0";
    public String score = "0";

    public String extra;
    /**
     * Length of the video in whole seconds, as text; empty when not known.
     */
    public String duration;

    public String tag;
    public boolean pinned = false;

    public VideoData(String id, String title, String cover, String url, boolean isclose) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.url = url;
    }

    public VideoData(String id, String title, String cover, String url,
                     boolean isclose, String status, String level, String score, String tag, boolean pinned, String object, int objectId) {
        // The short constructor fills the four basic fields first. The lines after it then set
        // level, score, tag, pinned and extra, with extra taking object.
        this(id, title, cover, url, isclose);
        this.level = level;
        this.score = score;
        this.tag = tag;
        this.pinned = pinned;
        this.extra = object;
    }
}
