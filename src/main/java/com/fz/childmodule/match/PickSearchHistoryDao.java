/*
 * Maps PickSearchHistory entities to the PICK_SEARCH_HISTORY SQLite table for greenDAO: an
 * auto-increment id, a nullable keyword and a required last-update time. greenDAO calls bindValues
 * to write rows, readKey and readEntity to read them, and updateKeyAfterInsert to hand a new row's
 * id back to its entity. Column order is shared by Properties, the CREATE statement, the bind
 * indexes and the cursor offsets, so all four must change together.
 */
package com.fz.childmodule.match;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fz.childmodule.match.database.PickSearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @FileName: com.fz.childmodule.match.PickSearchHistoryDao.java
 */
public class PickSearchHistoryDao extends AbstractDao<PickSearchHistory, Long> {

    public static final String TABLENAME = "PICK_SEARCH_HISTORY";

    /**
     * Properties of entity PickSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give the cursor position after offset; bind indexes are one higher
         * because statement parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property LastUpdateTime = new Property(2, long.class, "lastUpdateTime", false,
                "LAST_UPDATE_TIME");
    }


    public PickSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the table of the three properties above.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PICK_SEARCH_HISTORY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"KEYWORD\" TEXT,"
                + "\"LAST_UPDATE_TIME\" INTEGER NOT NULL );");
    }

    /**
     * Drops the table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICK_SEARCH_HISTORY\"");
    }

    @Override
    public void bindValues(DatabaseStatement stmt, PickSearchHistory entity) {
        // A reused statement would otherwise keep the previous row's id or keyword when this
        // entity's value is null. Unbound parameters are written as NULL, and a NULL id lets
        // SQLite assign the next key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        stmt.bindLong(3, entity.getLastUpdateTime());
    }

    /**
     * Does the same binding for the plain Android statement type, so the two bodies must stay
     * identical.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, PickSearchHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        stmt.bindLong(3, entity.getLastUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PickSearchHistory readEntity(Cursor cursor, int offset) {
        // With offset 3, id comes from column 3, keyword from 4 and lastUpdateTime from 5;
        // lastUpdateTime needs no null check because its column is NOT NULL.
        PickSearchHistory entity = new PickSearchHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
                cursor.getLong(offset + 2) // lastUpdateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PickSearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastUpdateTime(cursor.getLong(offset + 2));
    }

    @Override
    public Long updateKeyAfterInsert(PickSearchHistory entity, long rowId) {
        // Writing rowId into the entity lets later updates and deletes find the row, since hasKey
        // then returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PickSearchHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PickSearchHistory entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
