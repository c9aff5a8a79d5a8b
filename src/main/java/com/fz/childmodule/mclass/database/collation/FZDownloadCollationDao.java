package com.fz.childmodule.mclass.database.collation;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fz.childmodule.mclass.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FZDOWNLOAD_COLLATION": one download record per textbook, keyed by its collation id.
 */
public class FZDownloadCollationDao extends AbstractDao<FZDownloadCollation, String> {

    public static final String TABLENAME = "FZDOWNLOAD_COLLATION";

    /**
     * Properties of entity FZDownloadCollation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CollationId = new Property(0, String.class, "collationId", true, "COLLATION_ID");
        public final static Property DownloadId = new Property(1, int.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public FZDownloadCollationDao(DaoConfig config) {
        super(config);
    }

    public FZDownloadCollationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FZDOWNLOAD_COLLATION\" (" + //
                "\"COLLATION_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: collationId
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 1: downloadId
                "\"URL\" TEXT," + // 2: url
                "\"PATH\" TEXT," + // 3: path
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 4: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FZDOWNLOAD_COLLATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FZDownloadCollation entity) {
        stmt.clearBindings();
        String collationId = entity.collationId;
        if (collationId != null) {
            stmt.bindString(1, collationId);
        }
        stmt.bindLong(2, entity.downloadId);
        String url = entity.url;
        if (url != null) {
            stmt.bindString(3, url);
        }
        String path = entity.path;
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.updateTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FZDownloadCollation entity) {
        stmt.clearBindings();
        String collationId = entity.collationId;
        if (collationId != null) {
            stmt.bindString(1, collationId);
        }
        stmt.bindLong(2, entity.downloadId);
        String url = entity.url;
        if (url != null) {
            stmt.bindString(3, url);
        }
        String path = entity.path;
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.updateTime);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FZDownloadCollation readEntity(Cursor cursor, int offset) {
        FZDownloadCollation entity = new FZDownloadCollation( //
                cursor.getInt(offset + 1), // downloadId
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // collationId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
                cursor.getLong(offset + 4) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FZDownloadCollation entity, int offset) {
        entity.collationId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.downloadId = cursor.getInt(offset + 1);
        entity.url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.path = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.updateTime = cursor.getLong(offset + 4);
    }

    @Override
    protected final String updateKeyAfterInsert(FZDownloadCollation entity, long rowId) {
        return entity.collationId;
    }

    @Override
    public String getKey(FZDownloadCollation entity) {
        if (entity != null) {
            return entity.collationId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FZDownloadCollation entity) {
        return entity.collationId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
