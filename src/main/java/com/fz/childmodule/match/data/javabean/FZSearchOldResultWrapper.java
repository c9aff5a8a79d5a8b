/*
 * Holds an older-format search hit: a type string whose known values are the two TYPE_ constants,
 * and an album or course payload.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZSearchOldResultWrapper implements IKeep {
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_COURSE = "course";
    public String type;
    public FZSearchResultAlbum album;
    public FZSearchResultCourse course;
}
