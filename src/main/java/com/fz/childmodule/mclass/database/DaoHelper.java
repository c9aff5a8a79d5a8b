/*
 * Opens the module's SQLite database once through a greenDAO DaoMaster and hands out sessions on
 * it. getInstance creates the singleton and, in the same step, calls initDatabase, which stores
 * the DaoMaster in a static field. getDaoSession reads that field, so getInstance must run before
 * any instance is used. Each method first lets a Robust PatchProxy redirect answer in its place.
 */
package com.fz.childmodule.mclass.database;

import android.database.sqlite.SQLiteDatabase;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DaoHelper {

    public static DaoHelper instance;
    public static DaoMaster daoMaster;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static DaoHelper getInstance() {
        // When the redirect reports isSupported, its result is returned and none of the code below
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9566, new Class[0], DaoHelper.class);
        if (result.isSupported) {
            return (DaoHelper) result.result;
        }
        // The database is opened only on the call that creates the instance; later calls reuse the
        // stored DaoMaster.
        if (instance == null) {
            synchronized (DaoHelper.class) {
                instance = new DaoHelper();
                initDatabase();
            }
        }
        return instance;
    }

    public static void initDatabase() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // regular SQLite database
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ClassProviderManager.getInstance().mPlatformProvider.getApplication(), "module_class.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        // All sessions from getDaoSession share this one writable connection.
        daoMaster = new DaoMaster(db);
    }

    public DaoSession getDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9568, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        }
        // Each call builds a new session over the same database, so callers that want one
        // identity-scope cache must keep the session they get.
        return daoMaster.newSession();
    }

}
