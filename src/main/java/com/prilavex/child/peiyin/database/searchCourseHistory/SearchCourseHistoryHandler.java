/*
 * Keeps each user's search history in a local SQLite table through a DbUtils handle, keyed by the
 * uid column. Records can be saved or updated, a user's ten most recent entries can be read, and
 * entries can be deleted by name, as a given list, or all at once for one uid. Each query and
 * write method checks the shared mDbUtils first and turns a DbException into a false or null
 * result.
 */
package com.prilavex.child.peiyin.database.searchCourseHistory;

import android.database.sqlite.SQLiteFullException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SearchCourseHistoryHandler implements ISearchCourseHistoryHandler{
	/**
	 * Replaceable through setDbUtils; while it is null, every query and write returns false or
	 * null.
	 */
	private DbUtils mDbUtils;
	
	public SearchCourseHistoryHandler(DbUtils dbUtils){
		this.mDbUtils = dbUtils;
		try {
			// Ensures the table exists before any other call; a failure is only printed, and the
			// handler is still built.
			this.mDbUtils.createTableIfNotExist(SearchCourseHistory.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}

	@Override
	public boolean saveOrUpdateSearchCourseHistoryList(
			List<SearchCourseHistory> searchCourseHistoryList) {
		boolean isSaveOrUpdate = false;
		if(this.mDbUtils != null && searchCourseHistoryList != null && !searchCourseHistoryList.isEmpty()){
			try {
				this.mDbUtils.saveOrUpdateAll(searchCourseHistoryList);
				isSaveOrUpdate = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
			catch (SQLiteFullException e){
				e.printStackTrace();
			}
		}
		return isSaveOrUpdate;
	}

	@Override
	public boolean saveOrUpdateSearchCourseHistory(SearchCourseHistory searchCourseHistory) {
		boolean isSaveOrUpdate = false;
		if(this.mDbUtils != null && searchCourseHistory != null ){
			try {
				this.mDbUtils.saveOrUpdate(searchCourseHistory);
				isSaveOrUpdate = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isSaveOrUpdate;
	}

	@Override
	public List<SearchCourseHistory> findAllSearchCourseHistoryListByIdDescTime(String uid) {
		List<SearchCourseHistory> searchCourseHistoryList = null;
		if(this.mDbUtils == null){
			return searchCourseHistoryList;
		}
		// A null or empty uid yields null rather than an empty list, the same value a failed query
		// gives.
		if(isEmpty(uid)){
			return searchCourseHistoryList;
		}
		// Filtering by uid, sorting time in descending order and capping the result at 10 returns,
		// say, the newest 10 of a user's 25 searches.
		try {
			searchCourseHistoryList = 
					this.mDbUtils.findAll(Selector.from(SearchCourseHistory.class).where("uid", "=", uid).orderBy("time", true).limit(10));
			System.out.println("list" + searchCourseHistoryList);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return searchCourseHistoryList;
	}

	@Override
	public boolean deleteBySearchCourseHistoryName(String uid, String historyName) {
		boolean isDelete = false;
		if(mDbUtils == null){
			return isDelete;
		}
		if(isEmpty(uid)){
			return false;
		}
		if(isEmpty(historyName)){
			return isDelete;
		}
		try {
			// Both uid and name must match, so the same term saved under another uid is kept,
			// while every row with this name for this uid is removed.
			this.mDbUtils.delete(SearchCourseHistory.class,WhereBuilder.b("uid","=",uid).and("name","=",historyName));
			isDelete = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return isDelete;
	}

	/**
	 * 删除一组搜索历史
	 */
	@Override
	public boolean deleteSearchCourseHistoryList(List<SearchCourseHistory> searchCourseHistoryList) {
		boolean isDelete = false;
		// Only a null list is rejected here; an empty list is still passed to deleteAll.
		if(this.mDbUtils != null  && searchCourseHistoryList != null){
			try {
				this.mDbUtils.deleteAll(searchCourseHistoryList);
				isDelete = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}		
		return isDelete;
	}

	/**
	 * 判断字符串是否为空
	 * @return true:空或""  false:非空
	 */
	private boolean isEmpty(String str){
		return str == null?true:str.isEmpty();
	}
	
	@Override
	public boolean cleanSearchCourseHistoryTable(String uid) {
		boolean isCleanTable = false;
		if(this.mDbUtils != null && !isEmpty(uid)){
			try {
				// Only rows of this uid are deleted; the history of other users stays in the
				// table.
				this.mDbUtils.delete(SearchCourseHistory.class,WhereBuilder.b("uid","=",uid));
				isCleanTable = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isCleanTable;
	}

}
