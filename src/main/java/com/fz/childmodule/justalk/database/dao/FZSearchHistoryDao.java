/*
 * Stores search history rows through ORMLite, behind one shared instance that looks up its Dao
 * lazily from the module's SQLite helper. Saving first finds an existing row with the same search
 * key and reuses its id, so a repeated search updates that row instead of adding another. Rows are
 * read per type, newest first, and cleared per type; query errors are logged, and reads then give
 * null.
 */
package com.fz.childmodule.justalk.database.dao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fz.childmodule.justalk.data.javabean.FZSearchHistory;
import com.fz.childmodule.justalk.database.JustalkSqliteOpenHelper;
import com.fz.lib.logger.FZLogger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class FZSearchHistoryDao extends FZBaseDao<FZSearchHistory> {

    private static FZSearchHistoryDao instance;
    private Context context;
    private Dao<FZSearchHistory, Object> dao;

    private FZSearchHistoryDao(Context context) {
        this.context = context;
    }

    /**
     * The context passed on the first call is kept; later calls return the same instance whatever
     * context they pass.
     */
    public static FZSearchHistoryDao getInstance(Context context) {
        if (null == instance) {
            instance = new FZSearchHistoryDao(context);
        }
        return instance;
    }

    @Override
    public Dao<FZSearchHistory, Object> getDao() throws SQLException {
        if (null == dao) {
            dao = JustalkSqliteOpenHelper.getInstance(context).getDao(FZSearchHistory.class);
        }
        return dao;
    }

    public boolean save(@NonNull FZSearchHistory searchHistory) {
        FZSearchHistory history = findBySearchKey(searchHistory.searchKey);
        if (null != history) {
            // With the id set, createOrUpdate in the base save updates the matching row.
            searchHistory.id = history.id;
        }
        return super.save(searchHistory);
    }

    @Nullable
    public FZSearchHistory findBySearchKey(String searchKey) {
        FZSearchHistory result = null;
        try {
            // Null when no row matches or the query fails.
            result = getDao().queryBuilder().where().eq("search_key", searchKey).queryForFirst();
        } catch (SQLException exception) {
            FZLogger.error(FZSearchHistoryDao.class.getSimpleName(), "findOne-error: " + exception.getMessage());
        }
        return result;
    }

    public List<FZSearchHistory> findByType(int type, long maxRows) {
        List<FZSearchHistory> result = null;
        try {
            // At most maxRows rows, ordered by search_time descending; null on failure.
            result = getDao().queryBuilder().limit(maxRows).orderBy("search_time", false).where().eq("search_type", type).query();
        } catch (SQLException exception) {
            FZLogger.error(FZSearchHistoryDao.class.getSimpleName(), "findAll-error: " + exception.getMessage());
        }
        return result;
    }

    public void clearHistory(int type) {
        try {
            List<FZSearchHistory> datas = getDao().queryForEq("search_type", type);
            getDao().delete(datas);
        } catch (SQLException exception) {
            FZLogger.error(FZSearchHistoryDao.class.getSimpleName(), "claerHistory-error: " + exception.getMessage());
        }
    }
}
