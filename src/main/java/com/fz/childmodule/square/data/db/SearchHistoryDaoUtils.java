/*
 * Wraps the DaoSession from the shared DaoManager to store and read SearchHistoryBean rows. Every
 * instance initialises the manager with its context before any session call. Writes other than
 * insert catch any exception, print it and return false; insert instead reports failure through
 * the row id. Reads pass the session's result straight back.
 */
package com.fz.childmodule.square.data.db;

import android.content.Context;
import android.util.Log;

import com.fz.childmodule.square.ui.search.bean.SearchHistoryBean;

import java.util.List;

public class SearchHistoryDaoUtils {
    public static final String TAG = SearchHistoryDaoUtils.class.getSimpleName();
    public DaoManager mManager;
    public SearchHistoryDaoUtils(Context context){
        // getInstance yields a shared manager, and init runs again on every construction, with
        // whichever context this caller supplies.
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }
    public DaoManager getManager() {
        return mManager;
    }
    /**
     * 插入单条记录
     */
    public boolean insert(SearchHistoryBean user) {
        boolean flag = false;
        // insert yields the new row id; -1 marks a failed insert and turns flag false, while an
        // exception here is not caught and reaches the caller.
        flag = mManager.getDaoSession().insert(user) != -1;
        Log.i(TAG, "insert searchHistoryBean :" + flag + "-->" + user.toString());
        return flag;
    }
    /**
     * 插入多条数据
     */
    public boolean insertMult(final List<SearchHistoryBean> userList) {
        boolean flag = false;
        try {
            // All inserts go through one runInTx call; insertOrReplace overwrites a row whose key
            // already exists instead of failing on the duplicate.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (SearchHistoryBean user : userList) {
                        mManager.getDaoSession().insertOrReplace(user);
                    }
                }
            });
            // Reached only if runInTx returns normally, so an empty list still yields true.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 修改一条数据
     */
    public boolean update(SearchHistoryBean user) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(user);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * 删除单条记录
     */
    public boolean delete(SearchHistoryBean user) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(user);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * 删除所有记录
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(SearchHistoryBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * 查询所有记录
     */
    public List<SearchHistoryBean> queryAll() {
        return mManager.getDaoSession().loadAll(SearchHistoryBean.class);
    }
    /**
     * 根据主键id查询记录
     */
    public SearchHistoryBean queryById(long key) {
        return mManager.getDaoSession().load(SearchHistoryBean.class, key);
    }
    /**
     * 使用native sql进行查询操作
     */
    public List<SearchHistoryBean> queryByNativeSql(String sql, String[] conditions) {
        // The conditions array supplies values for the placeholders in the sql string, in order.
        return mManager.getDaoSession().queryRaw(SearchHistoryBean.class, sql, conditions);
    }
}
