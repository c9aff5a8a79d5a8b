/*
 * Defines the store for search suggestions: SearchCourseAuto entries that can be saved, listed,
 * filtered by part of a title, cleared or fetched newest by type, and FZCourseTitle names that can
 * be inserted, searched by key and counted.
 */
package com.prilavex.child.peiyin.model.database.searchCourseAuto;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface ISearchCourseAutoHandler {

	void setDbUtils(DbUtils dbUtils);

	boolean saveOrUpdateSearchCourseAutoList(List<SearchCourseAuto> searchCourseAutoList);

	boolean saveOrUpdateSearchCourseAuto(SearchCourseAuto searchCourseAuto);

	List<SearchCourseAuto> findAllSearchCourseAutoList();
	
	List<SearchCourseAuto> findAllSearchCourseAutoListByPartOfTitle(String title);

	boolean cleanSearchCourseAutoTable();
	
	void insertCourseNameList(List<FZCourseTitle> courseNamelist);
	
	void insertCourseName(FZCourseTitle name);
	
	List<FZCourseTitle> findCourseNameByKey(String part);
	
	long getCourseCount();
	
	SearchCourseAuto findNewestCourseSearchCourseAuto();
	SearchCourseAuto findNewestAlbumSearchCourseAuto();

}
