/*
 * Serializable holder for search suggestions, split into a course list and an album list of
 * SearchCourseAuto entries.
 */
package com.prilavex.child.peiyin.search;

import com.prilavex.child.peiyin.database.searchCourseAuto.SearchCourseAuto;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索课程或者专辑
 */
public class SearchCourseOrAlbum implements Serializable{
	private static final long serialVersionUID = 1L;
	public List<SearchCourseAuto> course;
	public  List<SearchCourseAuto> album;
}
