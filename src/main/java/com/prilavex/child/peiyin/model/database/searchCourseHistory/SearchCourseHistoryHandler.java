/*
 * Keeps search history entries per user through a DbUtils instance. Reads, deletion by name and
 * clearing all pass a uid condition built from the caller's String id, and deletion by name adds a
 * name condition to it. Each method returns false or null early when no DbUtils is set or a
 * required argument is missing. A DbException is printed rather than thrown, which leaves the
 * default result in place.
 */
package com.prilavex.child.peiyin.model.database.searchCourseHistory;

import android.database.sqlite.SQLiteFullException;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.e;
import com.lidroid.xutils.db.sqlite.h;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class SearchCourseHistoryHandler implements ISearchCourseHistoryHandler {

    private DbUtils mDbUtils;

    /**
     * A DbException from mDbUtils.c is only printed and construction carries on.
     */
    public SearchCourseHistoryHandler(DbUtils dbUtils) {
        this.mDbUtils = dbUtils;
        try {
            mDbUtils.c(SearchCourseHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDbUtils(DbUtils dbUtils) {
        this.mDbUtils = dbUtils;
    }

    @Override
    public boolean saveOrUpdateSearchCourseHistoryList(List<SearchCourseHistory> searchCourseHistoryList) {
        boolean flag = false;
        if (mDbUtils == null || searchCourseHistoryList == null ||
                searchCourseHistoryList.isEmpty())
            return flag;
        try {
            mDbUtils.a(searchCourseHistoryList);
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean saveOrUpdateSearchCourseHistory(SearchCourseHistory searchCourseHistory) {
        boolean flag = false;
        if (mDbUtils == null || searchCourseHistory  == null)
            return flag;
        try {
            mDbUtils.a(searchCourseHistory);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //按时间降序查找该用户的前10条记录
    @Override
    public List<SearchCourseHistory> findAllSearchCourseHistoryListByIdDescTime(String id) {
        List<SearchCourseHistory> list = null;
        if (mDbUtils == null || isEmpty(id))
            return list;
        try {
            // Null or empty ids return null before any query; the query passes the uid value, the
            // time ordering flag and the value 10, and the result is also printed to standard
            // output.
            list = mDbUtils.b(e.a(SearchCourseHistory.class)
                    .a("uid", "=", id)
                    .a("time", true).a(10));
            System.out.println("list" + list);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean deleteBySearchCourseHistoryName(String id, String nameValue) {
        boolean flag = false;
        if (mDbUtils == null || isEmpty(id) || isEmpty(nameValue))
            return flag;
        try {
            mDbUtils.a(SearchCourseHistory.class, h
                    .a("uid", "=", id).b("name", "=", nameValue));
            // flag reflects only that no DbException was raised, not how many entries matched both
            // conditions.
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean deleteSearchCourseHistoryList(List<SearchCourseHistory> searchCourseHistoryList) {
        boolean flag = false;
        // Only null is rejected; an empty list still goes to mDbUtils.b and yields true unless
        // that call throws.
        if (mDbUtils == null || searchCourseHistoryList == null)
            return flag;
        try {
            mDbUtils.b(searchCourseHistoryList);
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return flag;
    }

    private boolean isEmpty(String id) {
        return id == null ? true : id.isEmpty();
    }

    @Override
    public boolean cleanSearchCourseHistoryTable(String id) {
        boolean flag = false;
        if (mDbUtils == null || isEmpty(id))
            return flag;
        try {
            // Unlike deleteBySearchCourseHistoryName, only the uid condition is passed here, with
            // no name condition.
            mDbUtils.a(SearchCourseHistory.class, h
                    .a("uid", "=", id));
            flag = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return flag;
    }

}
