/*
 * Gives ORMLite models create, update and delete calls that each pick a DAO, run the matching
 * BaseDaoEnabled operation and turn any exception into a logged -1. When the caller passes null,
 * the DAO for the runtime class comes from the MineSqliteOpenHelper singleton and is detached
 * again in finally; a DAO the caller passes stays set afterwards. Each call locks the instance, so
 * two threads working on one object can't swap its DAO mid-operation.
 */
package com.fz.childmodule.mine.im.data.javabean;

import androidx.annotation.Keep;

import com.fz.childmodule.mine.im.db.MineSqliteOpenHelper;
import com.fz.lib.logger.FZLogger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.BaseDaoEnabled;

@Keep
public class FZDBBaseModel extends BaseDaoEnabled {
    public int create(Dao dao) {
        synchronized (FZDBBaseModel.this) {
            try {
                if (dao == null) {
                    // getClass() is the runtime subclass, e.g. FZRemark, so the lookup returns
                    // that table's DAO.
                    setDao(MineSqliteOpenHelper.getInstance().getDao(getClass()));
                } else {
                    setDao(dao);
                }
                return super.create();
            } catch (Exception e) {
                FZLogger.error(getClass().getSimpleName(), "create-error: " + e.getMessage());
            } finally {
                if (dao == null) {
                    setDao(null);
                }
            }
            // Reached only after an exception; -1 tells a failure apart from 0 rows changed.
            return -1;
        }

    }

    public int update(Dao dao) {
        synchronized (FZDBBaseModel.this) {
            try {
                if (dao == null) {
                    setDao(MineSqliteOpenHelper.getInstance().getDao(getClass()));
                } else {
                    setDao(dao);
                }
                return super.update();
            } catch (Exception e) {
                FZLogger.error(getClass().getSimpleName(), "update-error: " + e.getMessage());
            } finally {
                if (dao == null) {
                    setDao(null);
                }
            }
            return -1;
        }
    }

    public int delete(Dao dao) {
        synchronized (FZDBBaseModel.this) {
            try {
                if (dao == null) {
                    setDao(MineSqliteOpenHelper.getInstance().getDao(getClass()));
                } else {
                    setDao(dao);
                }
                return super.delete();
            } catch (Exception e) {
                FZLogger.error(getClass().getSimpleName(), "delete-error: " + e.getMessage());
            } finally {
                if (dao == null) {
                    setDao(null);
                }
            }
            return -1;
        }

    }
}
