/*
 * Implements the search-history operations over one DbUtils field, which the constructor and
 * setDbUtils set and the other operations read. Each operation checks that the helper is present
 * and its inputs are usable, then makes a single DbUtils call. Success is reported as true or as a
 * result list. A DbException is printed and turned into false or null, so callers cannot tell a
 * database failure from a rejected input. Queries and deletes take the user id as a String.
 */
package com.prilavex.child.peiyin.model.database.searchUserHistory;

import android.database.sqlite.SQLiteFullException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.e;
import com.lidroid.xutils.db.sqlite.h;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SearchUserHistoryHandler implements ISearchUserHistoryHandler
{
	private DbUtils mDbUtils;

	public SearchUserHistoryHandler(DbUtils dbUtils)
	{
		mDbUtils = dbUtils;
		try {
			// This is called once at construction with the entity class. A DbException here is
			// only printed, so the handler is still built and later calls report their own
			// failures.
			mDbUtils.c(SearchUserHistory.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		mDbUtils = dbUtils;
	}


	@Override
	public boolean saveOrUpdateSearchUserHistoryList(List<SearchUserHistory> SearchUserHistoryList)
	{
		boolean result = false;
		// An empty list is rejected before any DbUtils call, so saving an empty list returns
		// false, not true.
		if (mDbUtils != null && SearchUserHistoryList != null && !SearchUserHistoryList.isEmpty())
		{
			try {
				mDbUtils.a(SearchUserHistoryList);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
			catch (SQLiteFullException fullException) {
				fullException.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean saveOrUpdateSearchUserHistory(SearchUserHistory SearchUserHistory) {
		boolean result = false;
		if (mDbUtils != null && SearchUserHistory != null) {
			try {
				mDbUtils.a(SearchUserHistory);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}


	@Override
	public List<SearchUserHistory> findAllSearchUserHistoryListByIdDescTime(String uid)
	{
		List<SearchUserHistory> list = null;
		// Returns null, not an empty list, when the helper is missing, uid is null or empty, or
		// the query throws, so callers must check for null.
		if (mDbUtils != null && !isEmpty(uid))
		{
			try {
				list = mDbUtils.b(e.a(SearchUserHistory.class).a("uid", "=", uid).a("time", true).a(10));
				// Writes the result to standard output on every successful query.
				System.out.println("list" + list);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public boolean deleteBySearchUserHistoryName(String uid, String name)
	{
		boolean deleResult = false;
		// Both uid and name must be non-empty, otherwise nothing is attempted and false is
		// returned. True only means the DbUtils call returned without a DbException.
		if (mDbUtils != null && !isEmpty(uid) && !isEmpty(name))
		{
				try {
					mDbUtils.a(SearchUserHistory.class, h.a("uid", "=", uid)
							.b("name", "=", name));
					deleResult = true;
				} catch (DbException e) {
					e.printStackTrace();
				}
		}
		return deleResult;
	}

	@Override
	public boolean deleteSearchUserHistoryList(List<SearchUserHistory> SearchUserHistoryList) {
		boolean result = false;
		// Unlike the list save, an empty list passes this check and is still handed to DbUtils.
		if (mDbUtils != null && SearchUserHistoryList != null) {
			try {
				mDbUtils.b(SearchUserHistoryList);
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Treats null and "" the same. A string of only spaces counts as non-empty and is passed
	 * through.
	 */
	private boolean isEmpty(String param) {
		return param == null ? true : param.isEmpty();
	}

	@Override
	public boolean cleanSearchUserHistoryTable(String uid) {
		boolean deleResult = false;
		// Removes all of one user's entries with a single condition on uid. A null or empty uid
		// makes no call and returns false.
		if (mDbUtils != null && !isEmpty(uid))
		{
			try {
				mDbUtils.a(SearchUserHistory.class,h.a("uid", "=", uid));
				deleResult = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return deleResult;
	}
}
