/*
 * Opens the app's ORMLite-backed SQLite database and keeps its schema current. getInstance lazily
 * obtains one shared helper from OpenHelperManager using the application context. onCreate creates
 * each listed table only if absent, and onUpgrade reruns it before adding columns to older tables
 * according to oldVersion, with each ALTER run through execAlter. Errors in both paths are logged
 * rather than thrown.
 */
package refactor.service.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import refactor.business.learn.model.bean.FZSubscribe;
import refactor.business.main.model.bean.FZSearchHistory;
import refactor.business.tv.model.bean.FZVideoHistory;
import refactor.service.db.bean.FZCommentLikeRecord;
import refactor.service.db.bean.FZDownloadCollation;
import refactor.service.db.bean.FZLocalContact;
import refactor.service.db.bean.FZRemark;
import refactor.thirdParty.ThirdPartyLogger;

/**
 * Function:
 * 1.onCreate() 创建所有不存在的表
 * 2.onUpgrade() 先补建不存在的表,再按旧版本号给旧表添加新列
 */
public class FZSqliteOpenHelper extends OrmLiteSqliteOpenHelper {
    public static String databaseName = "feizhukejiApp.db";
    /**
     * Raising this number makes Android call onUpgrade on devices that hold an older database.
     */
    public static int databaseVersion = 5;
    private static FZSqliteOpenHelper instance;
    public static Object lock = new Object();

    public static FZSqliteOpenHelper getInstance() {
        // The helper is created by OpenHelperManager, which calls the Context constructor below.
        if (instance == null) {
            instance = OpenHelperManager.getHelper(IShowDubbingApplication
                    .getInstance().getContext(), FZSqliteOpenHelper.class);
        }
        return instance;
    }

    public FZSqliteOpenHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists leaves existing tables and their rows untouched, so calling
            // this again from onUpgrade does not lose data.
            TableUtils.createTableIfNotExists(connectionSource, FZSearchHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, FZLocalContact.class);
            TableUtils.createTableIfNotExists(connectionSource, FZRemark.class);
            TableUtils.createTableIfNotExists(connectionSource, FZCommentLikeRecord.class);
            TableUtils.createTableIfNotExists(connectionSource, FZSubscribe.class);
            TableUtils.createTableIfNotExists(connectionSource, FZVideoHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, FZDownloadCollation.class);
            ThirdPartyLogger.log(getClass().getSimpleName(), "createTableSuccess......");
        } catch (Exception e) {
            ThirdPartyLogger.log(getClass().getSimpleName(), "createTableError: " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Rerunning onCreate first adds tables that did not exist in the old version before
            // any columns are altered.
            onCreate(database,connectionSource);
            // Steps are cumulative: from version 2 all four columns are added, from 3 only
            // search_type, and from 4 none.
            if (oldVersion < 3) {
                execAlter(database, "alter table fzusermodel add column is_vip integer");
                execAlter(database, "alter table fzusermodel add column vip_endtime varchar");
                execAlter(database, "alter table fzusermodel add column video_upload_token varchar");
            }
            if (oldVersion < 4) {
                // A failing ALTER is logged and skipped; the later steps still run.
                execAlter(database, "alter table FZSearchHistory add column search_type integer");
            }
            ThirdPartyLogger.log(getClass().getSimpleName(), "onUpgradeSuccess......");
        } catch (Exception e) {
            ThirdPartyLogger.log(getClass().getSimpleName(), "onUpgradeTableError: " + e.getMessage());
        }
    }
    /**
     * Exceptions from execSQL are logged and not rethrown, so onUpgrade still logs success after
     * an ALTER has failed.
     */
    private void execAlter(SQLiteDatabase database, String sql) {
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            ThirdPartyLogger.log(getClass().getSimpleName(), "onUpgradeAlterError: " + e.getMessage());
        }
    }

    @Override
    public void close() {
        super.close();
    }
}
