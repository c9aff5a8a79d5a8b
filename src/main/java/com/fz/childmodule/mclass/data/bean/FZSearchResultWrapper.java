/*
 * Groups one search response into a course list and an album list, either of which may be null.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZSearchResultWrapper implements IKeep {

    public List<FZSearchResultCourse> course_list;

    public List<FZSearchResultAlbum> album_list;

}
