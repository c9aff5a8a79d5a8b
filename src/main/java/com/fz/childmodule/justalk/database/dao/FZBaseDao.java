/*
 * Base for ORMLite data access objects: a subclass supplies the Dao, and save inserts or updates a
 * model through it.
 */
package com.fz.childmodule.justalk.database.dao;

import com.fz.lib.logger.FZLogger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public abstract class FZBaseDao<T> {

    public boolean save(T model) {
        // Saves on one instance run one at a time; any exception, even one from getDao, is logged
        // and returns false.
        synchronized (this) {
            try {
                int affectColums = getDao().createOrUpdate(model).getNumLinesChanged();
                return affectColums > 0;
            } catch (Exception exception) {
                FZLogger.error(getClass().getSimpleName(), "create-error: " + exception.getMessage());
                return false;
            }
        }
    }

    public abstract Dao<T, Object> getDao() throws SQLException;
}
