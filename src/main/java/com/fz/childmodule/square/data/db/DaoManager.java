package com.fz.childmodule.square.data.db;

import android.content.Context;

/**
 * Holds the square module's search-history database: one open helper and one session for the
 * process, made on first use after {@link #init(Context)} and closed by the search page when it
 * goes away (the next use opens them again).
 */
public class DaoManager {
    public static final String DB_NAME = "square_search_history.db";
    private static volatile DaoManager manager;

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
                daoMaster = new DaoMaster(helper.getWritableDatabase());
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /** Closes the session and the database. */
    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }

    public synchronized void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        daoMaster = null;
    }

    public synchronized void closeDaoSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }
}
