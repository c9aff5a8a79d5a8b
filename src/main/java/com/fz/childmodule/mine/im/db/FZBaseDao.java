/*
 * Base for ORMLite-backed stores of one entity type T: a subclass supplies the Dao through getDao,
 * and create and delete run each write under a lock on this object. Both report the outcome as a
 * boolean and never throw; an exception or a write that changes no row gives false.
 */
package com.fz.childmodule.mine.im.db;

import com.fz.lib.logger.FZLogger;
import com.j256.ormlite.dao.Dao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.sql.SQLException;

public abstract class FZBaseDao<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called inside the synchronized block on each create and delete, so a subclass that builds
     * its Dao lazily does so under this object's lock there.
     */
    public abstract Dao<T, Object> getDao() throws SQLException;

    public boolean create(T t) {
        // When the Robust redirect in changeQuickRedirect handles this call, its result is
        // returned and the body below is skipped; the same pattern opens most methods in these
        // files.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 18228, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean success = true;
        // Writes through the same instance are serialized on it.
        synchronized (this) {
            try {
                // createOrUpdate inserts when no row has the object's id and updates that row
                // otherwise; a change count below 1 gives false rather than an error.
                if (getDao().createOrUpdate(t).getNumLinesChanged() < 1) {
                    success = false;
                }
            } catch (Exception e) {
                // Any exception, including one from getDao, is logged and turned into false, so
                // callers never see SQLException here.
                FZLogger.error(getClass().getSimpleName(), "create-error: " + e.getMessage());
                return false;
            }
        }
        return success;
    }

    public boolean delete(T t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 18230, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean success = true;
        synchronized (this) {
            try {
                // ORMLite deletes by the object's id, so an object whose id matches no row deletes
                // 0 rows and gives false.
                if (getDao().delete(t) < 1) {
                    success = false;
                }
            } catch (Exception e) {
                FZLogger.error(getClass().getSimpleName(), "delete-error: " + e.getMessage());
                return false;
            }
        }
        return success;
    }
}
