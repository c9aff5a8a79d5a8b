/*
 * Maps FZFmAudioRecord entities to rows of the fmaudiorecord table through the hooks that
 * greenDAO's AbstractDao calls when it writes, reads and keys rows. The Properties ordinals fix
 * one column order that every hook shares. bindValues writes field N to statement parameter N+1,
 * and both readEntity methods read it from cursor column offset+N, so adding or reordering a
 * column means changing all of them together. An insert binds a possibly null id, then
 * updateKeyAfterInsert copies the database row id back into the entity, and getKey and hasKey
 * report that id afterwards. Each method first offers its call to a Robust patch through
 * changeQuickRedirect and runs its own body only when no patch takes the call.
 */
package com.fz.childmodule.dubbing.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fz.childmodule.dubbing.newFm.audioPlay.FZFmAudioRecord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "fmaudiorecord".
*/
public class FZFmAudioRecordDao extends AbstractDao {
    /**
     * Robust patch hook shared by all instances. When it holds no patch for a method,
     * PatchProxy.proxy reports isSupported false and the method's own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "fmaudiorecord";

    /**
     * Properties of entity FZFmAudioRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id, typed as a boxed Long so an unsaved entity can carry
         * null. The other properties are primitives and can never be null in the entity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FmId = new Property(1, long.class, "fmId", false, "FM_ID");
        public final static Property AudioId = new Property(2, long.class, "audioId", false, "AUDIO_ID");
        /**
         * Stored as the integer 1 or 0 rather than a boolean column value; see bindValues and
         * readEntity.
         */
        public final static Property IsComplete = new Property(3, boolean.class, "isComplete", false, "IS_COMPLETE");
        public final static Property Progress = new Property(4, int.class, "progress", false, "PROGRESS");
        public final static Property LastPlayTime = new Property(5, long.class, "lastPlayTime", false, "LAST_PLAY_TIME");
        public final static Property Duration = new Property(6, long.class, "duration", false, "DURATION");
    }


    public FZFmAudioRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        // Two patch points guard this method. The first is keyed to the Object signature, the
        // second (after the cast) to the FZFmAudioRecord signature. If either reports isSupported,
        // the call ends with nothing bound.
        if (PatchProxy.proxy(new Object[]{stmt, o}, this, changeQuickRedirect, false, 2650, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        FZFmAudioRecord entity = (FZFmAudioRecord) o;
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 2638, new Class[]{DatabaseStatement.class, FZFmAudioRecord.class}, Void.TYPE).isSupported) {
            return;
        }
        // Statements are reused, so clearing comes first. When the id below is null, parameter 1
        // then stays SQL NULL instead of keeping the previous entity's id, which leaves the key
        // for the database to choose.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFmId());
        stmt.bindLong(3, entity.getAudioId());
        // True is bound as 1 and false as 0. readEntity turns the value back with a nonzero test.
        stmt.bindLong(4, entity.getIsComplete() ? 1L: 0L);
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getLastPlayTime());
        stmt.bindLong(7, entity.getDuration());
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Object o) {
        // Same binding as the DatabaseStatement overload, for callers holding an Android
        // SQLiteStatement. Parameter indexes and the null-id rule must stay identical in both.
        if (PatchProxy.proxy(new Object[]{stmt, o}, this, changeQuickRedirect, false, 2649, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        FZFmAudioRecord entity = (FZFmAudioRecord) o;
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 2639, new Class[]{SQLiteStatement.class, FZFmAudioRecord.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFmId());
        stmt.bindLong(3, entity.getAudioId());
        stmt.bindLong(4, entity.getIsComplete() ? 1L: 0L);
        stmt.bindLong(5, entity.getProgress());
        stmt.bindLong(6, entity.getLastPlayTime());
        stmt.bindLong(7, entity.getDuration());
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Returns the key column at the given offset, or null when that column is SQL NULL. A
        // patch on either the Object or the Long signature can answer first.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 2652, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 2640, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (keyResult.isSupported) {
            return (Long) keyResult.result;
        } else {
            // Example: with offset 3, the key is read from cursor column 3. The isNull check turns
            // a NULL there into null instead of passing it to getLong.
            return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        }
    }    

    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 2653, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult entityResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 2641, new Class[]{Cursor.class, Integer.TYPE}, FZFmAudioRecord.class);
        if (entityResult.isSupported) {
            return (FZFmAudioRecord) entityResult.result;
        } else {
            // Example: if a query's entity columns begin at offset 2, id comes from column 2, fmId
            // from column 3 and duration from column 8. Only id is null-checked, and isComplete
            // becomes true for any nonzero stored value.
            FZFmAudioRecord entity = new FZFmAudioRecord( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.getLong(offset + 1), // fmId
                cursor.getLong(offset + 2), // audioId
                cursor.getShort(offset + 3) != 0, // isComplete
                cursor.getInt(offset + 4), // progress
                cursor.getLong(offset + 5), // lastPlayTime
                cursor.getLong(offset + 6) // duration
            );
            return entity;
        }
    }
         

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object o, int offset) {
        // Refills an existing entity in place instead of allocating a new one. It uses the same
        // column layout as the constructor-based readEntity, so the two must stay in step.
        if (PatchProxy.proxy(new Object[]{cursor, o, new Integer(offset)}, this, changeQuickRedirect, false, 2651, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZFmAudioRecord entity = (FZFmAudioRecord) o;
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 2642, new Class[]{Cursor.class, FZFmAudioRecord.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setFmId(cursor.getLong(offset + 1));
        entity.setAudioId(cursor.getLong(offset + 2));
        entity.setIsComplete(cursor.getShort(offset + 3) != 0);
        entity.setProgress(cursor.getInt(offset + 4));
        entity.setLastPlayTime(cursor.getLong(offset + 5));
        entity.setDuration(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        // Called after an insert with the new row id. The entity's id is overwritten with it, and
        // the same value is returned as the key.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o, new Long(rowId)}, this, changeQuickRedirect, false, 2648, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        FZFmAudioRecord entity = (FZFmAudioRecord) o;
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 2643, new Class[]{FZFmAudioRecord.class, Long.TYPE}, Long.class);
        if (keyResult.isSupported) {
            return (Long) keyResult.result;
        } else {
            // Example: an entity inserted with a null id that lands at row 42 afterwards reports
            // getId() as 42, and hasKey returns true.
            entity.setId(rowId);
            return rowId;
        }
    }
    
    /** @inheritdoc */
    @Override
    public Object getKey(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2647, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        FZFmAudioRecord entity = (FZFmAudioRecord) o;
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 2644, new Class[]{FZFmAudioRecord.class}, Long.class);
        if (keyResult.isSupported) {
            return (Long) keyResult.result;
        } else {
            // A null entity yields a null key rather than an exception, as does an entity that has
            // not yet been inserted.
            if(entity != null) {
                return entity.getId();
            } else {
                return null;
            }
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2646, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZFmAudioRecord entity = (FZFmAudioRecord) o;
        PatchProxyResult keyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 2645, new Class[]{FZFmAudioRecord.class}, Boolean.TYPE);
        if (keyResult.isSupported) {
            return ((Boolean) keyResult.result).booleanValue();
        } else {
            // An entity counts as keyed as soon as its id is non-null, whether the caller set it
            // or updateKeyAfterInsert did.
            return entity.getId() != null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that these entities may be modified in place, as the three-argument
        // readEntity does.
        return true;
    }
    
}
