/*
 * Opens the module's SQLite database through ORMLite and creates the search history table when the
 * database is first created. Callers obtain one shared helper via getInstance; the database name
 * and version are public static fields read at construction.
 */
package com.fz.childmodule.justalk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fz.childmodule.justalk.data.javabean.FZSearchHistory;
import com.fz.lib.logger.FZLogger;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class JustalkSqliteOpenHelper extends OrmLiteSqliteOpenHelper {

    private static JustalkSqliteOpenHelper instance;

    public static String DATABASE_NAME = "module_justalk.db";
    /**
     * Raising this makes ORMLite call onUpgrade, whose body runs no statements.
     */
    public static int DATABASE_VERSION = 1;
    public static Object LOCK = new Object();

    public JustalkSqliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static JustalkSqliteOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Clears any helper class registered earlier, since ORMLite's getHelper refuses to
            // switch to a different class once one is set.
            OpenHelperManager.setOpenHelperClass(null);
            instance = OpenHelperManager.getHelper(context, JustalkSqliteOpenHelper.class);
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // Errors are only logged, so a failure leaves the database open without this table.
            TableUtils.createTableIfNotExists(connectionSource, FZSearchHistory.class);
            FZLogger.debug(getClass().getSimpleName(), "createTableSuccess......");
        } catch (Exception e) {
            FZLogger.debug(JustalkSqliteOpenHelper.class.getSimpleName(), "createTableError: " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
