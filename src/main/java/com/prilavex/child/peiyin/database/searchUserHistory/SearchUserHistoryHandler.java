/*
 * Persists per-user search history in a local SQLite table via a DbUtils handle, with the uid
 * column scoping every read and delete. Callers save or update entries, fetch one user's ten
 * newest, or delete one entry by name, a given list, or all entries of a uid. Each query and write
 * method first checks the shared mDbUtils and converts a DbException into false or null.
 */
package com.prilavex.child.peiyin.database.searchUserHistory;

import android.database.sqlite.SQLiteFullException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SearchUserHistoryHandler implements ISearchUserHistoryHandler{
	/**
	 * Used by every method and swappable through setDbUtils; while it is null, every operation
	 * reports false or null.
	 */
	private DbUtils mDbUtils;
	
	public SearchUserHistoryHandler(DbUtils dbUtils){
		mDbUtils = dbUtils;
		try {
			// Creates the table up front so that later queries find it; errors are printed, not
			// rethrown.
			mDbUtils.createTableIfNotExist(SearchUserHistory.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}

	@Override
	public boolean saveOrUpdateSearchUserHistoryList(List<SearchUserHistory> searchUserHistoryList) {
		boolean isSaveOrUpdate = false;
		// Nothing is written for a null or empty list, and the method then returns false.
		if(this.mDbUtils != null && searchUserHistoryList != null && !searchUserHistoryList.isEmpty()){
			try {
				this.mDbUtils.saveOrUpdateAll(searchUserHistoryList);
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
	public boolean saveOrUpdateSearchUserHistory(SearchUserHistory searchUserHistory) {
		boolean isSaveOrUpdate = false;
		if(this.mDbUtils != null && searchUserHistory != null ){
			try {
				this.mDbUtils.saveOrUpdate(searchUserHistory);
				isSaveOrUpdate = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isSaveOrUpdate;
	}

	@Override
	public List<SearchUserHistory> findAllSearchUserHistoryListByIdDescTime(String uid) {
		List<SearchUserHistory> searchUserHistoryList = null;
		if(this.mDbUtils == null){
			return searchUserHistoryList;
		}
		// A blank uid skips the query and returns null.
		if(isEmpty(uid)){
			return searchUserHistoryList;
		}
		try {
			// The query sorts time in descending order and then limits the result, so a user with
			// 3 entries gets 3 entries and a user with 40 gets the newest 10.
			searchUserHistoryList = 
					this.mDbUtils.findAll(Selector.from(SearchUserHistory.class).where("uid", "=", uid).orderBy("time", true).limit(10));
			System.out.println("list" + searchUserHistoryList);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return searchUserHistoryList;
	}

	@Override
	public boolean deleteBySearchUserHistoryName(String uid, String historyName) {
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
			// The name condition is joined with AND on uid, so only this user's matching entries
			// are removed.
			this.mDbUtils.delete(SearchUserHistory.class,WhereBuilder.b("uid","=",uid).and("name","=",historyName));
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
	public boolean deleteSearchUserHistoryList(List<SearchUserHistory> searchUserHistoryList) {
		boolean isDelete = false;
		// A null list returns false; any other list, including an empty one, goes to deleteAll.
		if(this.mDbUtils != null  && searchUserHistoryList != null){
			try {
				this.mDbUtils.deleteAll(searchUserHistoryList);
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
	public boolean cleanSearchUserHistoryTable(String uid) {
		boolean isCleanTable = false;
		if(this.mDbUtils != null && !isEmpty(uid)){
			try {
				// Deletes all entries of this uid and leaves the rows of other users untouched.
				this.mDbUtils.delete(SearchUserHistory.class,WhereBuilder.b("uid","=",uid));
				isCleanTable = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isCleanTable;
	}

}
