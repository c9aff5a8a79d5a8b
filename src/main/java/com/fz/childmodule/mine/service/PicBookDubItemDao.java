/*
 * Maps PicBookDubItem objects to and from the eight columns of the PIC_BOOK_DUB_ITEM table for
 * greenDAO. Writes go through bindValues, which puts each field into a prepared statement slot.
 * Reads go through readKey and the two readEntity methods, which take columns from a cursor
 * starting at a given offset. Slot numbers and cursor positions both follow the ordinals in
 * Properties. findByKId and findByKIdAlt fetch the items for one kId and build their query
 * templates lazily under the DAO lock. Most methods first let PatchProxy run a registered hot
 * patch in place of their own body.
 */
package com.fz.childmodule.mine.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PIC_BOOK_DUB_ITEM".
 */
public class PicBookDubItemDao extends AbstractDao<PicBookDubItem, Long> {
    /**
     * PatchProxy checks this redirect at the top of each guarded method. While no patch applies
     * there, the method falls through to its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "PIC_BOOK_DUB_ITEM";

    /**
     * Properties of entity PicBookDubItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, and it sets the layout. It is the cursor offset the
         * column is read from and one less than its bind slot, so Score (ordinal 3) is bound at
         * slot 4 and read at offset + 3. Id is the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * kId is a primitive long. That is why bindValues binds it without a null check and
         * readEntity reads it without isNull.
         */
        public final static Property KId = new Property(1, long.class, "kId", false, "K_ID");
        public final static Property PageId = new Property(2, String.class, "pageId", false, "PAGE_ID");
        public final static Property Score = new Property(3, String.class, "score", false, "SCORE");
        public final static Property Start = new Property(4, String.class, "start", false, "START");
        public final static Property End = new Property(5, String.class, "end", false, "END");
        public final static Property AacAddress = new Property(6, String.class, "aacAddress", false, "AAC_ADDRESS");
        public final static Property SrtSwitch = new Property(7, String.class, "srtSwitch", false, "SRT_SWITCH");
    }

    /**
     * Cached query templates for findByKId and findByKIdAlt. Each is built once, on its first
     * call, while holding the DAO's monitor.
     */
    public Query<PicBookDubItem> kIdQuery;
    public Query<PicBookDubItem> kIdQueryAlt;

    public PicBookDubItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PicBookDubItem entity) {
        // If a hot patch is registered for this method, PatchProxy runs it and the body below is
        // skipped. The same guard opens the other patched methods.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19941, new Class[]{DatabaseStatement.class, PicBookDubItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null fields are skipped rather than bound, so this clear must come first. Without it, a
        // skipped slot would keep the value from the previous entity; after clearing, it is
        // written as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so on insert SQLite assigns the row id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getKId());

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(3, pageId);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }

        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(5, start);
        }

        String end = entity.getEnd();
        if (end != null) {
            stmt.bindString(6, end);
        }

        String aacAddress = entity.getAacAddress();
        if (aacAddress != null) {
            stmt.bindString(7, aacAddress);
        }

        String srtSwitch = entity.getSrtSwitch();
        if (srtSwitch != null) {
            stmt.bindString(8, srtSwitch);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PicBookDubItem entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19942, new Class[]{SQLiteStatement.class, PicBookDubItem.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getKId());

        String pageId = entity.getPageId();
        if (pageId != null) {
            stmt.bindString(3, pageId);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }

        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(5, start);
        }

        String end = entity.getEnd();
        if (end != null) {
            stmt.bindString(6, end);
        }

        String aacAddress = entity.getAacAddress();
        if (aacAddress != null) {
            stmt.bindString(7, aacAddress);
        }

        String srtSwitch = entity.getSrtSwitch();
        if (srtSwitch != null) {
            stmt.bindString(8, srtSwitch);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19943, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (patchProxyResult.isSupported) {
            return (Long) patchProxyResult.result;
        }
        // Reads only the key column, so a NULL _id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PicBookDubItem readEntity(Cursor cursor, int offset) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19944, new Class[]{Cursor.class, Integer.TYPE}, PicBookDubItem.class);
        if (patchProxyResult.isSupported) {
            return (PicBookDubItem) patchProxyResult.result;
        }
        // Constructor arguments follow the property ordinals, offset + 0 through offset + 7. The
        // offset lets the base DAO read this entity from a cursor whose columns start at a later
        // position.
        PicBookDubItem entity = new PicBookDubItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // kId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pageId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // score
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // start
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // end
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // aacAddress
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // srtSwitch
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PicBookDubItem entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19945, new Class[]{Cursor.class, PicBookDubItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fills an existing instance in place, using the same column layout as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKId(cursor.getLong(offset + 1));
        entity.setPageId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAacAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSrtSwitch(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PicBookDubItem entity, long rowId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19946, new Class[]{PicBookDubItem.class, Long.TYPE}, Long.class);
        if (patchProxyResult.isSupported) {
            return (Long) patchProxyResult.result;
        }
        // Stores the row id from the insert in the entity, so later update or delete calls on it
        // address that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PicBookDubItem entity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19947, new Class[]{PicBookDubItem.class}, Long.class);
        if (patchProxyResult.isSupported) {
            return (Long) patchProxyResult.result;
        }
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PicBookDubItem entity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19948, new Class[]{PicBookDubItem.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // True only once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write the generated key back into inserted entities
        // through updateKeyAfterInsert.
        return true;
    }

    /** Queries the dub items with the given kId. */
    public List<PicBookDubItem> findByKId(long kId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(kId)}, this, changeQuickRedirect, false, 19949, new Class[]{Long.TYPE}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // The lock ensures only one thread builds the template; after that, every caller shares
        // the built Query.
        synchronized (this) {
            if (kIdQuery == null) {
                QueryBuilder<PicBookDubItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real kId is filled in below with
                // setParameter.
                queryBuilder.where(Properties.KId.eq(null));
                kIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting parameter 0 cannot change
        // the value another thread is querying with. Results are not cached, so every call runs
        // the query again.
        Query<PicBookDubItem> query = kIdQuery.forCurrentThread();
        query.setParameter(0, kId);
        return query.list();
    }

    /** Internal query to resolve the "dubItems" to-many relationship of PicBookUnpublish. */
    public List<PicBookDubItem> findByKIdAlt(long kId) {
        // Same query as findByKId, but with a separate template. PicBookUnpublish.getDubItems
        // calls it with the draft's id, so a dub item belongs to the draft whose id equals its
        // kId.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(kId)}, this, changeQuickRedirect, false, 19950, new Class[]{Long.TYPE}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        synchronized (this) {
            if (kIdQueryAlt == null) {
                QueryBuilder<PicBookDubItem> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.KId.eq(null));
                kIdQueryAlt = queryBuilder.build();
            }
        }
        Query<PicBookDubItem> query = kIdQueryAlt.forCurrentThread();
        query.setParameter(0, kId);
        return query.list();
    }

}
