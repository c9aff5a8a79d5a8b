/*
 * Opens the SQLite database file at schema version 9 through ORMLite's OrmLiteSqliteOpenHelper and
 * holds the FZRemark table. getInstance builds the helper once through OpenHelperManager with the
 * application from MineProviderManager, and FZRemarkDao takes its Dao from it. Creation and every
 * upgrade only make sure the FZRemark table exists, so an upgrade keeps existing rows and adds no
 * columns to an existing table.
 */
package com.fz.childmodule.mine.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.im.data.javabean.FZRemark;
import com.fz.lib.logger.FZLogger;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MineSqliteOpenHelper extends OrmLiteSqliteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static MineSqliteOpenHelper instance;

    public MineSqliteOpenHelper(Context context) {
        // When this version is higher than the one stored in the file, Android calls onUpgrade on
        // open.
        super(context, "sampleApp.db", null, 9);
    }

    public static MineSqliteOpenHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18243, new Class[0], MineSqliteOpenHelper.class);
        if (proxy.isSupported) {
            return (MineSqliteOpenHelper) proxy.result;
        }
        if (instance == null) {
            // Clearing OpenHelperManager's registered class and helper first lets getHelper create
            // and register a MineSqliteOpenHelper instead of reusing or clashing with a helper set
            // earlier.
            OpenHelperManager.setOpenHelperClass(null);
            OpenHelperManager.setHelper(null);
            instance = (MineSqliteOpenHelper) OpenHelperManager.getHelper(MineProviderManager.getInstance().getApplication(), MineSqliteOpenHelper.class);
        }
        return instance;
    }

    @Override
    public void close() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18247, new Class[0], Void.TYPE).isSupported) {
            super.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        if (!PatchProxy.proxy(new Object[]{database, connectionSource}, this, changeQuickRedirect, false, 18244, new Class[]{SQLiteDatabase.class, ConnectionSource.class}, Void.TYPE).isSupported) {
            try {
                // IfNotExists lets onUpgrade run this again on a database that already has the
                // table without error.
                TableUtils.createTableIfNotExists(connectionSource, FZRemark.class);
                FZLogger.error(getClass().getSimpleName(), "createTableSuccess......");
            } catch (Exception e) {
                // Failures are only logged, so the database still opens, possibly without the
                // table.
                FZLogger.error(MineSqliteOpenHelper.class.getSimpleName(), "createTableError: " + e.getMessage());
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (!PatchProxy.proxy(new Object[]{database, connectionSource, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 18245, new Class[]{SQLiteDatabase.class, ConnectionSource.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            try {
                // Upgrades from any older version just reuse onCreate, which catches its own
                // errors.
                onCreate(database, connectionSource);
                FZLogger.error(getClass().getSimpleName(), "onUpgradeSuccess......");
            } catch (Exception e) {
                FZLogger.error(MineSqliteOpenHelper.class.getSimpleName(), "onUpgradeTableError: " + e.getMessage());
            }
        }
    }
}
