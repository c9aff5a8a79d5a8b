/*
 * Keeps search suggestions, SearchCourseAuto entries and FZCourseTitle course names, through a
 * DbUtils instance set at construction. Each query or write method first returns its default
 * (false, null, 0 or nothing) when no instance is set. It then runs one query or write. A
 * DbException is printed and turned into that same default, so callers learn of failures only
 * through the default values. Substring lookups wrap the key in percent signs, and
 * SearchCourseAuto title lookups pass through deleteDuplicateItem so that each title appears once.
 */
package com.prilavex.child.peiyin.model.database.searchCourseAuto;

import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.e;
import com.lidroid.xutils.exception.DbException;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchCourseAutoHandler implements ISearchCourseAutoHandler {

	private DbUtils mDbUtils;
	/**
	 * Both entity classes are passed to mDbUtils.c here; a DbException is only printed, so the
	 * handler is still built and later calls go ahead.
	 */
	public SearchCourseAutoHandler(DbUtils dbUtils){
		this.mDbUtils = dbUtils;
		try {
			mDbUtils.c(SearchCourseAuto.class);
			mDbUtils.c(FZCourseTitle.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}

	@Override
	public boolean saveOrUpdateSearchCourseAutoList(List<SearchCourseAuto> searchCourseAutoList) {
		boolean flag = false;
		if (mDbUtils == null || searchCourseAutoList == null ||
				searchCourseAutoList.isEmpty())
			return flag;
		try {
			mDbUtils.a(searchCourseAutoList);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		} catch (SQLiteFullException e) {
			e.printStackTrace();
		}
		return flag;
	}

	@Override
	public boolean saveOrUpdateSearchCourseAuto(SearchCourseAuto searchCourseAuto) {
		boolean flag = false;
		if (mDbUtils == null || searchCourseAuto  == null)
			return flag;
		try {
			// Unlike the list version, no SQLiteFullException catch is present here, so that
			// unchecked exception reaches the caller.
			mDbUtils.a(searchCourseAuto);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}

	@Override
	public List<SearchCourseAuto> findAllSearchCourseAutoList() {
		List<SearchCourseAuto> list = null;
		if (mDbUtils == null)
			return list;
		try {
			list = mDbUtils.b(e.a(SearchCourseAuto.class)
					.a("update_time", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public boolean cleanSearchCourseAutoTable() {
		boolean flag = false;
		if (mDbUtils == null)
			return flag;
		try {
			// The cast makes Java pick the Object overload of b rather than the Class overload
			// that getCourseCount calls.
			mDbUtils.b((Object) SearchCourseAuto.class);
			flag = true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return flag;
	}

	@Override
	public List<SearchCourseAuto> findAllSearchCourseAutoListByPartOfTitle(String title) {
		List<SearchCourseAuto> list = null;
		if (mDbUtils == null || isEmpty(title))
			return list;
		try {
			// For title "cat" the pattern argument is "%cat%".
			list = mDbUtils.b(e.a(SearchCourseAuto.class)
					.a("title","like", "%"+title+"%"));
			if (list != null && list.size() != 0){
				list = deleteDuplicateItem(list);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Sorts the given list in place by title, then removes each entry whose title equals the one
	 * before it. The i-- step checks the same index again after a removal. For example, titles b,
	 * a, b sort to a, b, b; index 2 is removed, leaving a, b in title order rather than in query
	 * order.
	 */
	private List<SearchCourseAuto> deleteDuplicateItem(List<SearchCourseAuto> list) {
		Collections.sort(list, new Comparator<SearchCourseAuto>() {

			@Override
			public int compare(SearchCourseAuto lhs, SearchCourseAuto rhs) {
				return lhs.getTitle().compareTo(rhs.getTitle());
			}
		});
		for (int i=0;i<list.size();i++){
			if (i >=1){
				if (TextUtils.equals(list.get(i).getTitle(), list.get(i-1).getTitle())){
					list.remove(i);
					i--;
				}
			}
		}
		return list;
	}

	private boolean isEmpty(String title) {
		return title == null?true:title.isEmpty();
	}

	@Override
	public void insertCourseNameList(List<FZCourseTitle> courseNamelist) {
		if (mDbUtils == null || courseNamelist == null ||
				courseNamelist.isEmpty())
			return;
		try {
			mDbUtils.a(courseNamelist);
		} catch (DbException e) {
			e.printStackTrace();
		}catch (SQLiteFullException e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void insertCourseName(FZCourseTitle name) {
		if (mDbUtils == null || name == null)
			return;
		try {
			// Looks up a row whose title exactly equals name.title first; name is handed to
			// mDbUtils only when that lookup returns null.
			FZCourseTitle course = mDbUtils.a(e.a(FZCourseTitle.class)
					.a(FZCourseTitle.COLUMN_TITLE, "=", name.title));
			if (course == null){
				mDbUtils.a(name);
			}
		} catch (SQLiteFullException e) {
		}catch(Exception e){
			// A SQLiteFullException ends the call silently; any other exception, DbException
			// included, is printed.
			e.printStackTrace();
		}
	}

	@Override
	public List<FZCourseTitle> findCourseNameByKey(String part) {
		List<FZCourseTitle> list = null;
		if (mDbUtils == null || isEmpty(part))
			return list;
		try {
			list = mDbUtils.b(e.a(FZCourseTitle.class)
					.a(FZCourseTitle.COLUMN_TITLE,"like", "%"+part+"%"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public long getCourseCount() {
		// Zero comes back both when no instance is set and on a DbException, so it cannot tell an
		// empty table from a failure.
		long count = 0;
		if (mDbUtils == null)
			return count;
		try {
			count = mDbUtils.b(FZCourseTitle.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return count;
	}

	@Override
	public SearchCourseAuto findNewestCourseSearchCourseAuto() {
		SearchCourseAuto ret = null;
		if (mDbUtils == null)
			return ret; 
		try {
			// Differs from findNewestAlbumSearchCourseAuto only in the type value, 0 here and 1
			// there.
			ret = mDbUtils.a(e.a(SearchCourseAuto.class)
					.a("type", "=", 0)
					.a("update_time",true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public SearchCourseAuto findNewestAlbumSearchCourseAuto() {
		SearchCourseAuto ret = null;
		if (mDbUtils == null)
			return ret; 
		try {
			ret = mDbUtils.a(e.a(SearchCourseAuto.class)
					.a("type", "=", 1)
					.a("update_time",true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
