/*
 * Opens the shared xUtils database file at schema version 13, in the directory given by
 * Utils.getDbDir, and acts as its upgrade listener. The lazy singleton is created on the first
 * getInstance call. DataBaseHelperManager then reads getDbUtils from it once.
 */
package com.fz.childmodule.justalk.chat.database;

import android.app.Application;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.lib.childbase.utils.Utils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class DataBaseHelper implements DbUtils.DbUpgradeListener {
    private static DataBaseHelper instance = null;

    /**
     * A missing application, a null or empty path, or any exception is swallowed and leaves
     * dbUtils null, so callers of getDbUtils must handle null.
     */
    private DataBaseHelper() {
        try {
            Application application = JustalkProviderManager.getInstance().getPlatformProvider().getApplication();
            if (application != null) {
                String path = Utils.getDbDir();
                if (path != null && !path.equals("")) {
                    dbUtils = DbUtils.create(application, path, "iShowdubbing_child.db", 13, this);
                    dbUtils.configAllowTransaction(true);
                    dbUtils.configDebug(true);
                }
            }
        } catch (Exception e) {
        }
    }

    public static synchronized DataBaseHelper getInstance() {
        if (instance == null) {
            instance = new DataBaseHelper();
        }
        return instance;
    }

    /**
     * Only databases older than version 8 get the tyid column added to ChatMessage. A failing
     * alter is only printed and the upgrade goes on.
     */
    @Override public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
        if (oldVersion < 8) {
            try {
                db.execNonQuery("alter table ChatMessage add column tyid INTEGER");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this null default does not
     * overwrite the DbUtils the constructor creates.
     */
    private DbUtils dbUtils = null;

    public DbUtils getDbUtils() {
        return dbUtils;
    }
}
