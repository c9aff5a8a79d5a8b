/*
 * Opens the module's SQLite database through ORMLite and creates the test and lesson tables.
 * getHelper clears OpenHelperManager's registered class and helper before asking it for this
 * class, then keeps the result in a static field so later calls skip the manager. Upgrades rerun
 * onCreate, which only adds missing tables, so existing tables keep their old columns.
 */
package com.fz.childmodule.studypark.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.lib.logger.FZLogger;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

/**
 * Description 主课课程的数据库
 */

public class ParkSqliteOpenHelper extends OrmLiteSqliteOpenHelper {
    public static ParkSqliteOpenHelper instance;

    public static ParkSqliteOpenHelper getHelper() {
        if (instance == null) {
            // Clearing first means the manager is not tied to a helper class registered earlier in
            // the process.
            OpenHelperManager.setOpenHelperClass(null);
            OpenHelperManager.setHelper(null);
            instance = OpenHelperManager.getHelper(StudyProviderManager.getInstance().getApplication(), ParkSqliteOpenHelper.class);
        }
        return instance;
    }

    public ParkSqliteOpenHelper(Context context) {
        // Database file name and schema version 9; raising the version runs onUpgrade on the next
        // open.
        super(context, "examplestudyApp.db", null, 9);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DbMainCourseTest.class);
            TableUtils.createTableIfNotExists(connectionSource, DbMainCourseLesson.class);
            FZLogger.error(getClass().getSimpleName(), "createTableSuccess......");
        } catch (Exception e) {
            FZLogger.error(ParkSqliteOpenHelper.class.getSimpleName(), "createTableError: " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            onCreate(db, connectionSource);
        } catch (Exception e) {
            FZLogger.error(ParkSqliteOpenHelper.class.getSimpleName(), "onUpgradeTableError: " + e.getMessage());
        }

    }

    @Override
    public void close() {
        super.close();
    }
}
