/*
 * Maps PickSearchHistory objects to rows of a three-column table: a nullable autoincrement id, a
 * nullable keyword and a non-null last update time. bindValues writes an entity's fields into
 * slots 1 to 3 of a statement, and readKey and readEntity read them back from a cursor starting at
 * a given column offset. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, which getKey and hasKey then report. Each overridden method except isEntityUpdateable
 * first offers the call to PatchProxy and returns the patch's result if it is supported.
 */
package com.fz.childmodule.mclass.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fz.childmodule.mclass.data.bean.PickSearchHistory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PICK_SEARCH_HISTORY".
 */
public class PickSearchHistoryDao extends AbstractDao<PickSearchHistory, Long> {

    public static final String TABLENAME = "PICK_SEARCH_HISTORY";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity PickSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 matches the cursor offset plus 0 and the first column in createTable. The
         * ordinals must stay in step with the slot and column order used by bindValues and
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        /**
         * A primitive long cannot be null, which matches the NOT NULL column, so readEntity reads
         * it without an isNull check.
         */
        public final static Property LastUpdateTime = new Property(2, long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
    }

    /**
     * The config carries the table's columns and the identity scope that DaoSession set up for it.
     */
    public PickSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "PICK_SEARCH_HISTORY" (...), so running it on a database that already has the table does
        // not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite assigns the id itself whenever slot 1 is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"PICK_SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL );"); // 2: lastUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the SQL is DROP TABLE "PICK_SEARCH_HISTORY", which fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICK_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(DatabaseStatement stmt, PickSearchHistory entity) {
        // If either proxy check reports isSupported, the patch has handled the call and nothing is
        // bound here.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 9593, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 9581, new Class[]{DatabaseStatement.class, PickSearchHistory.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reused statements keep old values, so clearing first resets every slot to NULL. Without
        // it, an entity with a null keyword would inherit the previous entity's keyword.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite picks the next row id. A set id is
            // written as that exact key.
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // Slot 3 is always bound because the column is NOT NULL.
        stmt.bindLong(3, entity.getLastUpdateTime());
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, PickSearchHistory entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 9592, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 9582, new Class[]{SQLiteStatement.class, PickSearchHistory.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The
        // two overloads must be changed together.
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
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 9595, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 9583, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (keyResult.isSupported) {
            return (Long) keyResult.result;
        }
        // The offset is where this entity's columns start in the cursor row. A NULL id comes back
        // as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PickSearchHistory readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 9596, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (PickSearchHistory) result.result;
        }
        PatchProxyResult entityResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 9584, new Class[]{Cursor.class, Integer.TYPE}, PickSearchHistory.class);
        if (entityResult.isSupported) {
            return (PickSearchHistory) entityResult.result;
        }
        // Columns are read in Properties ordinal order. With offset 3, the id comes from column 3,
        // the keyword from column 4 and the time from column 5.
        PickSearchHistory entity = new PickSearchHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
                cursor.getLong(offset + 2) // lastUpdateTime
        );
        return entity;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PickSearchHistory entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 9594, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 9585, new Class[]{Cursor.class, PickSearchHistory.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fills an existing object instead of creating one, using the same columns and null
        // handling as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check is needed because the column is NOT NULL.
        entity.setLastUpdateTime(cursor.getLong(offset + 2));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(PickSearchHistory entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 9591, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 9586, new Class[]{PickSearchHistory.class, Long.TYPE}, Long.class);
        if (keyResult.isSupported) {
            return (Long) keyResult.result;
        }
        // Writes the row id that SQLite assigned back into the entity, so later updates or deletes
        // find it by key. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PickSearchHistory entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9590, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9587, new Class[]{PickSearchHistory.class}, Long.class);
        if (keyResult.isSupported) {
            return (Long) keyResult.result;
        }
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PickSearchHistory entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9589, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 9588, new Class[]{PickSearchHistory.class}, Boolean.TYPE);
        if (keyResult.isSupported) {
            return ((Boolean) keyResult.result).booleanValue();
        }
        // An entity counts as keyed only once its id is set, for example by updateKeyAfterInsert
        // after an insert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the greenDAO update methods rewrite existing rows of this table.
        return true;
    }

}
