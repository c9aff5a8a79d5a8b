/*
 * Declares the operations on saved search-history entries: saving one or many, listing them for a
 * user id, deleting one by name or a given list, and clearing all of a user's entries. setDbUtils
 * replaces the database helper that an implementation uses.
 */
package com.prilavex.child.peiyin.model.database.searchUserHistory;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public abstract interface ISearchUserHistoryHandler
{
	void setDbUtils(DbUtils dbUtils);

	boolean saveOrUpdateSearchUserHistoryList(List<SearchUserHistory> SearchUserHistoryList);

	boolean saveOrUpdateSearchUserHistory(SearchUserHistory SearchUserHistory);

	List<SearchUserHistory> findAllSearchUserHistoryListByIdDescTime(String uid);

	boolean deleteBySearchUserHistoryName(String uid,String name);

	boolean deleteSearchUserHistoryList(List<SearchUserHistory> SearchUserHistoryList);
	
	boolean cleanSearchUserHistoryTable(String uid);
}
