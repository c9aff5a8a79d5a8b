/*
 * Declares the match module's greenDAO schema at version 1, holding only the PickSearchHistoryDao
 * table. It has helpers to create that table and, in DevOpenHelper, to drop and recreate it on any
 * upgrade. Creating and dropping are not separate static methods here. Instead, each helper makes
 * a second PatchProxy check with the outer class's changeQuickRedirect and touches the table only
 * when that check is not supported. Sessions are DaoSession instances built from this master's
 * database and registered config.
 */
package com.fz.childmodule.match;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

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

    public DaoMaster(SQLiteDatabase db) {
        // The schema version is fixed at 1, here and in OpenHelper, and only a platform
        // SQLiteDatabase is accepted.
        super(new StandardDatabase(db), 1);
        registerDaoClass(PickSearchHistoryDao.class);
    }

    public static class DevOpenHelper extends OpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 8176, new Class[]{Database.class, int.class, int.class}, void.class).isSupported) {
                return;
            }
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // patch point of dropping all tables
            if (!PatchProxy.proxy(new Object[]{db, new Byte((byte) 1)}, null, DaoMaster.changeQuickRedirect, true, 8170, new Class[]{Database.class, boolean.class}, void.class).isSupported) {
                PickSearchHistoryDao.dropTable(db, true);
            }
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 8177, new Class[]{Database.class}, void.class).isSupported) {
                return;
            }
            Log.i("greenDAO", "Creating tables for schema version 1");
            // patch point of creating all tables
            if (!PatchProxy.proxy(new Object[]{db, new Byte((byte) 0)}, null, DaoMaster.changeQuickRedirect, true, 8169, new Class[]{Database.class, boolean.class}, void.class).isSupported) {
                PickSearchHistoryDao.createTable(db, false);
            }
        }

    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        // Two proxy checks run in turn: one for this method and one for building the typed
        // session. The first supported one supplies the result; otherwise a new DaoSession is made
        // with the given scope.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 8174, new Class[]{IdentityScopeType.class}, AbstractDaoSession.class);
        if (result.isSupported) {
            return (AbstractDaoSession) result.result;
        }
        // patch point of the typed session factory
        PatchProxyResult sessionResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 8173, new Class[]{IdentityScopeType.class}, DaoSession.class);
        return sessionResult.isSupported ? (DaoSession) sessionResult.result : new DaoSession(db, type, daoConfigMap);
    }


    /**
     * The nested helpers also read this field, as DaoMaster.changeQuickRedirect, for their table
     * checks, while keeping their own field for their own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public DaoSession newSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8172, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        // Unlike the typed overload, this makes a single proxy check and then uses the Session
        // identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
}
