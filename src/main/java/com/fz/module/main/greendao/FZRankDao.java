/*
 * Maps FZRank entities to and from rows of the FZRANK table for greenDAO. Writes go through
 * bindValues, which binds the id, the type and two JSON text columns produced by TopInfoConverter
 * and RankInfoConverter. Reads go through readKey and the two readEntity forms, which parse those
 * columns back with the same converters. Property ordinals 0 to 3, bind indexes 1 to 4 and cursor
 * offsets +0 to +3 must stay in step with the CREATE TABLE in DaoMaster. Every overridden method
 * except isEntityUpdateable tries PatchProxy twice, for its Object-typed and its FZRank-typed
 * form, and runs its own body only if neither result is supported.
 */
package com.fz.module.main.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fz.module.main.rank.bean.FZRank;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FZRankDao extends AbstractDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "FZRANK";
    /**
     * One converter pair per DAO, shared by the write and read paths, so the JSON written by
     * bindValues is parsed back by readEntity.
     */
    public final FZRank.RankInfoConverter rankInfoConverter = new FZRank.RankInfoConverter();
    public final FZRank.TopInfoConverter topInfoConverter = new FZRank.TopInfoConverter();

    public static class Properties {
        /**
         * A boxed Long, so that a null id can mean "not yet stored" and SQLite supplies the key on
         * insert.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Type = new Property(1, Integer.TYPE, "Type", false, "TYPE");
        public static final Property Top_info = new Property(2, String.class, "top_info", false, "TOP_INFO");
        public static final Property Lists = new Property(3, String.class, "lists", false, "LISTS");
    }

    public FZRankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 33003, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        FZRank rank = (FZRank) entity;
        if (PatchProxy.proxy(new Object[]{stmt, rank}, this, changeQuickRedirect, false, 32991, new Class[]{DatabaseStatement.class, FZRank.class}, Void.TYPE).isSupported) {
            return;
        }
        // Statements are reused across entities, and null fields are skipped rather than bound.
        // Clearing first turns skipped parameters into NULL. For example, saving a rank whose
        // top_info is null right after one that had it set would otherwise write the previous
        // entity's TOP_INFO JSON again.
        stmt.clearBindings();
        Long id = rank.getId();
        // Leaving parameter 1 unbound with a null id lets SQLite pick the row id, which
        // updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // getType returns a primitive, so TYPE is always bound, which suits its NOT NULL
        // constraint.
        stmt.bindLong(2, rank.getType());
        FZRank.TopInfo top_info = rank.getTop_info();
        if (top_info != null) {
            stmt.bindString(3, this.topInfoConverter.toTopInfoJson(top_info));
        }
        List<FZRank.RankInfo> lists = rank.getLists();
        if (lists != null) {
            stmt.bindString(4, this.rankInfoConverter.toRankInfoJson(lists));
        }
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 33002, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        FZRank rank = (FZRank) entity;
        if (PatchProxy.proxy(new Object[]{stmt, rank}, this, changeQuickRedirect, false, 32992, new Class[]{SQLiteStatement.class, FZRank.class}, Void.TYPE).isSupported) {
            return;
        }
        stmt.clearBindings();
        Long id = rank.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        stmt.bindLong(2, rank.getType());
        FZRank.TopInfo top_info = rank.getTop_info();
        if (top_info != null) {
            stmt.bindString(3, this.topInfoConverter.toTopInfoJson(top_info));
        }
        List<FZRank.RankInfo> lists = rank.getLists();
        if (lists != null) {
            stmt.bindString(4, this.rankInfoConverter.toRankInfoJson(lists));
        }
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult objectProxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 33005, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (objectProxy.isSupported) {
            return objectProxy.result;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 32993, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // offset is where this entity's columns start in the cursor row. With offset 0, _id is
        // column 0 and TYPE is column 1. With offset 4, they are columns 4 and 5.
        int idIndex = offset + 0;
        if (cursor.isNull(idIndex)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(idIndex));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult objectProxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 33006, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (objectProxy.isSupported) {
            return objectProxy.result;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 32994, new Class[]{Cursor.class, Integer.TYPE}, FZRank.class);
        if (proxy.isSupported) {
            return (FZRank) proxy.result;
        }
        int idIndex = offset + 0;
        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
        int topInfoIndex = offset + 2;
        int listsIndex = offset + 3;
        // The arguments follow the FZRank constructor order: id, type, top info, lists. Null
        // TOP_INFO or LISTS cells become null fields and are never passed to the converters.
        return new FZRank(id, cursor.getInt(offset + 1), cursor.isNull(topInfoIndex) ? null : this.topInfoConverter.parseTopInfo(cursor.getString(topInfoIndex)), cursor.isNull(listsIndex) ? null : this.rankInfoConverter.parseRankInfos(cursor.getString(listsIndex)));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 33004, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZRank rank = (FZRank) entity;
        if (PatchProxy.proxy(new Object[]{cursor, rank, new Integer(offset)}, this, changeQuickRedirect, false, 32995, new Class[]{Cursor.class, FZRank.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int idIndex = offset + 0;
        rank.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
        rank.setType(cursor.getInt(offset + 1));
        int topInfoIndex = offset + 2;
        rank.setTop_info(cursor.isNull(topInfoIndex) ? null : this.topInfoConverter.parseTopInfo(cursor.getString(topInfoIndex)));
        int listsIndex = offset + 3;
        rank.setLists(cursor.isNull(listsIndex) ? null : this.rankInfoConverter.parseRankInfos(cursor.getString(listsIndex)));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult objectProxy = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 33001, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (objectProxy.isSupported) {
            return objectProxy.result;
        }
        FZRank rank = (FZRank) entity;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rank, new Long(rowId)}, this, changeQuickRedirect, false, 32996, new Class[]{FZRank.class, Long.TYPE}, Long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        // Writes the new row id back into the entity so that later updates and deletes find the
        // row. For example, a rank inserted with a null id that gets row id 7 then reports getId()
        // as 7.
        rank.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object getKey(Object entity) {
        PatchProxyResult objectProxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 33000, new Class[]{Object.class}, Object.class);
        if (objectProxy.isSupported) {
            return objectProxy.result;
        }
        FZRank rank = (FZRank) entity;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rank}, this, changeQuickRedirect, false, 32997, new Class[]{FZRank.class}, Long.class);
        // A null entity yields a null key instead of a call on null.
        return proxy.isSupported ? (Long) proxy.result : rank != null ? rank.getId() : null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(Object entity) {
        PatchProxyResult objectProxy = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 32999, new Class[]{Object.class}, Boolean.TYPE);
        if (objectProxy.isSupported) {
            return (Boolean) objectProxy.result;
        }
        FZRank rank = (FZRank) entity;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rank}, this, changeQuickRedirect, false, 32998, new Class[]{FZRank.class}, Boolean.TYPE);
        // A null id reads as "not yet stored", which steers greenDAO toward an insert rather than
        // an update.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : rank.getId() != null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        return true;
    }
}
