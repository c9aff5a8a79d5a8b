/*
 * Stores search suggestions in a local SQLite table through an xUtils DbUtils handle and reads
 * them back: all of them, those matching a title fragment, or the newest one of a given type. The
 * constructor creates the table, and each query and write method first checks the shared mDbUtils
 * field. Failures are printed and returned as false or null, so a null result can mean either no
 * data or an error.
 */
package com.prilavex.child.peiyin.database.searchCourseAuto;

import android.database.sqlite.SQLiteFullException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SearchCourseAutoHandler implements ISearchCourseAutoHandler{
	/**
	 * Shared by every method and replaceable through setDbUtils; while it is null, each query and
	 * write returns false or null without touching the database.
	 */
	private DbUtils mDbUtils;
	
	public SearchCourseAutoHandler(DbUtils dbUtils){
		mDbUtils = dbUtils;
		try {
			// The table is created once here so that later calls can assume it exists; a
			// DbException is only printed, and construction still succeeds.
			mDbUtils.createTableIfNotExist(SearchCourseAuto.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}
	@Override
	public boolean saveOrUpdateSearchCourseAutoList(
			List<SearchCourseAuto> searchCourseAutoList) {
		boolean isSaveOrUpdate = false;
		// A null or empty list is rejected before any database work, so the result is false even
		// though nothing failed.
		if(this.mDbUtils != null && searchCourseAutoList != null && !searchCourseAutoList.isEmpty()){
			try {
				this.mDbUtils.saveOrUpdateAll(searchCourseAutoList);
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
	public boolean saveOrUpdateSearchCourseAuto(SearchCourseAuto searchCourseAuto) {
		boolean isSaveOrUpdate = false;
		if(this.mDbUtils != null && searchCourseAuto != null ){
			try {
				this.mDbUtils.saveOrUpdate(searchCourseAuto);
				isSaveOrUpdate = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isSaveOrUpdate;
	}
	@Override
	public List<SearchCourseAuto> findAllSearchCourseAutoList() {
		List<SearchCourseAuto> allList = null;
		if(this.mDbUtils == null){
			return allList;
		}
		try {
			// Passing true to orderBy sorts update_time in descending order, so the most recently
			// updated suggestion comes first.
			allList = this.mDbUtils.findAll(Selector.from(SearchCourseAuto.class).orderBy("update_time",true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return allList;
	}
	@Override
	public List<SearchCourseAuto> findAllSearchCourseAutoListByPartOfTitle(String partTitle) {
		List<SearchCourseAuto> allByTitle = null;
		if(this.mDbUtils == null){
			return allByTitle;
		}
		if(isEmpty(partTitle)){
			return allByTitle;
		}
		try {
			// Wrapping the fragment in percent signs matches it anywhere in the title. For
			// example, "ca" becomes "%ca%", which matches both "cat" and "pecan".
			allByTitle = this.mDbUtils.findAll(Selector.from(SearchCourseAuto.class).where("title", "like", "%"+partTitle+"%"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return allByTitle;
	}
	
	/**
	 * 判断字符串是否为空
	 * @return true:空或""  false:非空
	 */
	private boolean isEmpty(String str){
		return str == null?true:str.isEmpty();
	}
	
	@Override
	public boolean cleanSearchCourseAutoTable() {
		boolean isCleanTable = false;
		if(this.mDbUtils != null){
			try {
				// No condition is given, so every row is removed, whatever its type.
				this.mDbUtils.delete(SearchCourseAuto.class);
				isCleanTable = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return isCleanTable;
	}
	@Override
	public SearchCourseAuto findNewestCourseSearchCourseAuto() {
		SearchCourseAuto searchCourseAuto = null;
		if(this.mDbUtils == null){
			return searchCourseAuto;
		}
		// findFirst, combined with the descending update_time order, yields the newest row of this
		// type, or null when no row matches.
		try {
			// type 0: 课程
			searchCourseAuto = this.mDbUtils.findFirst(Selector.from(SearchCourseAuto.class).where("type", "=", 0).orderBy("update_time",true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return searchCourseAuto;
	}
	@Override
	public SearchCourseAuto findNewestAlbumSearchCourseAuto() {
		SearchCourseAuto searchCourseAuto = null;
		if(this.mDbUtils == null){
			return searchCourseAuto;
		}
		try {
			// type 1: 专辑
			searchCourseAuto = this.mDbUtils.findFirst(Selector.from(SearchCourseAuto.class).where("type", "=", 1).orderBy("update_time",true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return searchCourseAuto;
	}
	
}
