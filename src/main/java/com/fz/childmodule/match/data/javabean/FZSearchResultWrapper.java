/*
 * Search response split into album hits and course hits, each held in its own list.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZSearchResultWrapper implements IKeep {
    public List<FZSearchResultAlbum> album_list;
    public List<FZSearchResultCourse> course_list;
}
