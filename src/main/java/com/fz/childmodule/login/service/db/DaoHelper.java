/*
 * Gives the login database one shared greenDAO master and session, both opened lazily on the
 * user.db file and cached in static fields, and migrates the user table when the schema version
 * rises. getDaoSession builds the master through getDaoMaster when needed. Opening the writable
 * database there is what can lead to onUpgrade. Each method first asks PatchProxy; when the result
 * reports isSupported, that result is used and the body is skipped.
 */
package com.fz.childmodule.login.service.db;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.database.Database;

public class DaoHelper extends DaoMaster.OpenHelper {

    public static final String TAG = "DaoHelper";
    /**
     * Handed to every PatchProxy.proxy call in this class; the isSupported flag of the result
     * decides whether a method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These caches are static and shared by all callers: once set, later calls ignore their
     * Context argument and return the same objects.
     */
    public static DaoMaster daoMaster;
    public static DaoSession daoSession;

    public static final String DBNAME = "user.db";

    public DaoHelper(Context context) {
        super(context, DBNAME, null);
    }

    public static DaoMaster getDaoMaster(Context context) {
        // The null target matches a static method; a supported result replaces the whole lookup,
        // including the lazy creation.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8060, new Class[]{Context.class}, DaoMaster.class);
        if (proxy.isSupported) {
            return (DaoMaster) proxy.result;
        } else {
            if (daoMaster == null) {
                // The cached master is opened through this class, so its upgrade path runs the
                // migration below.
                DaoMaster.OpenHelper openHelper = new DaoHelper(context);
                daoMaster = new DaoMaster(openHelper.getWritableDatabase());
            }

            return daoMaster;
        }
    }

    public static DaoSession getDaoSession(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8061, new Class[]{Context.class}, DaoSession.class);
        if (proxy.isSupported) {
            return (DaoSession) proxy.result;
        } else {
            if (daoSession == null) {
                // getDaoMaster already stores the master in this field, so assigning its return
                // value leaves the same object there.
                if (daoMaster == null) {
                    daoMaster = getDaoMaster(context);
                }

                // The session is created once and then handed back to every later caller.
                daoSession = daoMaster.newSession();
            }

            return daoSession;
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 8059, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The parent upgrade runs before the log line and before any migration.
        super.onUpgrade(db, oldVersion, newVersion);
        Log.i("DaoHelper", "onUpgrade, oldVersion == " + oldVersion + ", newVersion == " + newVersion);
        // Only newVersion is matched, and every case from 2 to 11 makes the same migrate call. An
        // upgrade from 9 to 11 therefore migrates UserDao once, through case 11. A newVersion of
        // 1, or above 11, migrates nothing.
        switch (newVersion) {
            case 2:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 3:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 4:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 5:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 6:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 7:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 8:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 9:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 10:
                MigrationHelper.migrate(db, UserDao.class);
                break;
            case 11:
                MigrationHelper.migrate(db, UserDao.class);
        }

    }
}
