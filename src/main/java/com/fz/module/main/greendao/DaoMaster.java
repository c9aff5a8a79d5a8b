/*
 * Sets up the greenDAO schema at version 1, with FZRankDao as its one registered DAO, and hands
 * out DaoSession objects over the wrapped SQLite database. Each method first passes its call to
 * PatchProxy with the static changeQuickRedirect, and runs its own body only when the returned
 * result is not supported. newSession() leads to newDaoSession(), which fixes the Session identity
 * scope, while newSession(type) lets the caller pick the scope. Callers subclass OpenHelper to
 * open the database file, and its onCreate builds the FZRANK table whose columns FZRankDao reads
 * and writes.
 */
package com.fz.module.main.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Static redirect passed to every PatchProxy.proxy call made on this class's behalf, including
     * the static-style call inside OpenHelper.onCreate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Registering FZRankDao puts its DaoConfig into daoConfigMap. The DaoSession constructor reads
     * that entry, so the registration must happen before any session is created.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), 1);
        registerDaoClass((Class) FZRankDao.class);
    }

    /**
     * Session scope means that, within one session, loading the same key twice returns the same
     * cached FZRank object.
     */
    public DaoSession newDaoSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32982, new Class[0], DaoSession.class);
        return proxy.isSupported ? (DaoSession) proxy.result : new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override // org.greenrobot.greendao.AbstractDaoMaster
    public AbstractDaoSession newSession(IdentityScopeType type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 32984, new Class[]{IdentityScopeType.class}, AbstractDaoSession.class);
        if (proxy.isSupported) {
            return (AbstractDaoSession) proxy.result;
        }
        // A second proxy check, declared with the DaoSession return type. If neither check is
        // supported, the session is built with the scope the caller asked for.
        PatchProxyResult sessionProxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 32983, new Class[]{IdentityScopeType.class}, DaoSession.class);
        return sessionProxy.isSupported ? (DaoSession) sessionProxy.result : new DaoSession(this.db, type, this.daoConfigMap);
    }

    @Override // org.greenrobot.greendao.AbstractDaoMaster
    public DaoSession newSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32985, new Class[0], AbstractDaoSession.class);
        return proxy.isSupported ? (DaoSession) proxy.result : newDaoSession();
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The version 1 passed here must match the schema version given to DaoMaster, or the
         * helper will treat the file as needing an upgrade.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override // org.greenrobot.greendao.database.DatabaseOpenHelper
        public void onCreate(Database db) {
            // A supported proxy result skips both the log line and the table creation.
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 32987, new Class[]{Database.class}, Void.TYPE).isSupported) {
                return;
            }
            Log.i("greenDAO", "Creating tables for schema version 1");
            // Creates the FZRANK table unless a hotfix patch takes over
            if (!PatchProxy.proxy(new Object[]{db, new Byte((byte) 0)}, null, DaoMaster.changeQuickRedirect, true, 32979, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported
                    && !PatchProxy.proxy(new Object[]{db, new Byte((byte) 0)}, null, FZRankDao.changeQuickRedirect, true, 32989, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                // Column order _id, TYPE, TOP_INFO, LISTS matches the ordinals 0 to 3 in
                // FZRankDao.Properties. The nullable INTEGER PRIMARY KEY lets SQLite assign the
                // row id.
                CommonHelper.execSqlConcat("CREATE TABLE ", "", "\"FZRANK\" (\"_id\" INTEGER PRIMARY KEY ,\"TYPE\" INTEGER NOT NULL ,\"TOP_INFO\" TEXT,\"LISTS\" TEXT);", db);
            }
        }
    }
}
