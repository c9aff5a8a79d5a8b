/*
 * Defines the login module's greenDAO schema at version 11 with one registered table, UserDao, and
 * the helpers that open it. OpenHelper creates the table when a database is new. DevOpenHelper
 * handles an upgrade by dropping and recreating the table, which discards stored rows. A DaoMaster
 * wraps an open database and hands out DaoSession objects built from its registered config. Every
 * method first consults PatchProxy, and when the result reports isSupported it returns early or
 * returns that result.
 */
package com.fz.childmodule.login.service.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * OpenHelper passes the literal 11 to its parent instead of this constant; the two currently
     * agree.
     */
    public static final int SCHEMA_VERSION = 11;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void createAllTables(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy argument array.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 8062, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // UserDao is the only table, so creating all tables creates just this one.
        UserDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 8063, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        UserDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, name}, (Object) null, changeQuickRedirect, true, 8064, new Class[]{Context.class, String.class}, DaoSession.class);
        if (proxy.isSupported) {
            return (DaoSession) proxy.result;
        } else {
            // Each call opens a fresh helper and master on the named file. If the stored version
            // is below 11, DevOpenHelper drops and recreates the table first.
            Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
            DaoMaster daoMaster = new DaoMaster(db);
            return daoMaster.newSession();
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's StandardDatabase adapter before delegating.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering UserDao fills daoConfigMap, which both newSession methods pass on to
        // DaoSession.
        this.registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8065, new Class[0], DaoSession.class);
        // With no argument, the session uses the Session identity scope.
        return proxy.isSupported ? (DaoSession) proxy.result : new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 8066, new Class[]{IdentityScopeType.class}, DaoSession.class);
        return proxy.isSupported ? (DaoSession) proxy.result : new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static class DevOpenHelper extends DaoMaster.OpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 8069, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true tolerates a missing table, and onCreate then rebuilds it
            // empty.
            DaoMaster.dropAllTables(db, true);
            this.onCreate(db);
        }
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            super(context, name, 11);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 11);
        }

        @Override
        public void onCreate(Database db) {
            if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 8070, new Class[]{Database.class}, Void.TYPE).isSupported) {
                return;
            }
            Log.i("greenDAO", "Creating tables for schema version 11");
            // Passing false means there is no IF NOT EXISTS guard, since onCreate runs on a
            // database that has no tables yet.
            DaoMaster.createAllTables(db, false);
        }
    }
}
