/*
 * Defines per-user search history storage: saving single entries or lists, reading one user's
 * entries by time, deleting by name or by list, and clearing one user's entries, with users named
 * by String ids.
 */
package com.prilavex.child.peiyin.model.database.searchCourseHistory;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface ISearchCourseHistoryHandler {

    void setDbUtils(DbUtils dbUtils);

    boolean saveOrUpdateSearchCourseHistoryList(List<SearchCourseHistory> searchCourseHistoryList);

    boolean saveOrUpdateSearchCourseHistory(SearchCourseHistory searchCourseHistory);

    List<SearchCourseHistory> findAllSearchCourseHistoryListByIdDescTime(String id);

    boolean deleteBySearchCourseHistoryName(String id, String name);

    boolean cleanSearchCourseHistoryTable(String id);

    boolean deleteSearchCourseHistoryList(List<SearchCourseHistory> searchCourseHistoryList);

}
