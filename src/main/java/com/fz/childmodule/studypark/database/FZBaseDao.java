/*
 * Base for the DAOs that wraps ORMLite writes, turning any exception into a logged false;
 * subclasses only supply getDao. Both writes lock on the DAO instance, so calls on the same
 * singleton run one at a time.
 */
package com.fz.childmodule.studypark.database;

import com.fz.lib.logger.FZLogger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public abstract class FZBaseDao <T>{
    public abstract Dao<T, Object> getDao() throws SQLException;

    public boolean createOrUpdate(T t) {
        synchronized (this) {
            int tempOne;
            try {
                tempOne = getDao().createOrUpdate(t).getNumLinesChanged();
            } catch (Exception ex) {
                FZLogger.error(getClass().getSimpleName(), "create-error: " + ex.getMessage());
                return false;
            }
            // True when at least one row was inserted or updated; zero changed lines gives false.
            return tempOne >= 1;
        }
    }

    public boolean update(T t) {
        synchronized (this) {
            int tempNum;
            try {
                tempNum = getDao().update(t);
            } catch (Exception ex) {
                FZLogger.error(getClass().getSimpleName(), "update-error: " + ex.getMessage());
                return false;
            }
            return tempNum >= 1;
        }
    }
}
