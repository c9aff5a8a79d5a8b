package com.fz.childmodule.match.database;

import android.database.sqlite.SQLiteDatabase;

import com.fz.childmodule.match.DaoMaster;
import com.fz.childmodule.match.DaoSession;
import com.fz.childmodule.match.MatchProviderManager;

/**
 * Opens the contest module's database ("module_match.db") once and hands out sessions.
 */
public class DaoHelper {

    private static volatile DaoHelper instance;
    private DaoMaster daoMaster;

    private DaoHelper() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MatchProviderManager.getInstance().getApplication(),
                "module_match.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
    }

    public static DaoHelper getInstance() {
        if (instance == null) {
            synchronized (DaoHelper.class) {
                if (instance == null) {
                    instance = new DaoHelper();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoMaster.newSession();
    }
}
