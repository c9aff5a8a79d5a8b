/*
 * Holds one search result as either an album or a course, with type carrying the text "album" or
 * "course" named by the two constants.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZSearchOldResultWrapper implements IKeep {

    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_COURSE = "course";

    public FZSearchResultAlbum album;
    public FZSearchResultCourse course;
    public String type;
}
