/*
 * Converts PicBookDraft objects to and from rows of a greenDAO table. The two bindValues overloads
 * write an entity's twelve fields into a prepared statement, and the two readEntity methods and
 * readKey read them back from a cursor. getKey, hasKey and updateKeyAfterInsert read or set the
 * row id. Every override except isEntityUpdateable first passes its arguments to PatchProxy twice,
 * once with the generic signature and once with the typed one, and skips its own body when either
 * call reports isSupported. The DaoSession given to the constructor is kept and handed to each
 * entity passed to attachEntity.
 */
package com.fz.childmodule.mine.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Data-access object that maps PicBookDraft entities to the PIC_BOOK_DRAFT table. Every Property
 * ordinal, bind index and cursor offset below must agree: ordinal n is bound at index n + 1 and
 * read at offset + n. Reordering one without the others silently shifts values into the wrong
 * columns.
 */
public class PicBookDraftDao extends AbstractDao {
    /**
     * Static redirect handle that every PatchProxy.proxy call below receives together with the
     * call's arguments and signature.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "PIC_BOOK_DRAFT";
    /**
     * Set once by the constructor and later given to each entity in attachEntity, so all attached
     * drafts share this DAO's session.
     */
    public DaoSession daoSession;

    /**
     * Each Property holds, in order, its ordinal, Java type, entity field name, primary-key flag
     * and column name. Id is the only one flagged as the primary key, and it maps to the "_id"
     * column.
     */
    public static class Properties {
        /**
         * Properties are listed alphabetically, not by ordinal. The ordinal (first argument) fixes
         * the column position; for example, CurrentPage is ordinal 7, so it is bound at index 8
         * and read at offset + 7.
         */
        public static final Property CurrentPage = new Property(7, String.class, "currentPage", false, "CURRENT_PAGE");
        public static final Property FinishedPages = new Property(6, String.class, "finishedPages", false, "FINISHED_PAGES");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three Boolean.TYPE properties are primitive booleans, so they have no null state and
         * are stored as the integers 1 or 0.
         */
        public static final Property IsCanSelect = new Property(10, Boolean.TYPE, "isCanSelect", false, "IS_CAN_SELECT");
        public static final Property IsNeedShowData = new Property(9, Boolean.TYPE, "isNeedShowData", false, "IS_NEED_SHOW_DATA");
        public static final Property IsSelected = new Property(11, Boolean.TYPE, "isSelected", false, "IS_SELECTED");
        public static final Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public static final Property PicBookID = new Property(1, String.class, "picBookID", false, "PIC_BOOK_ID");
        public static final Property Time = new Property(8, String.class, "time", false, "TIME");
        public static final Property Title = new Property(3, String.class, "title", false, "TITLE");
        public static final Property TotalPages = new Property(5, String.class, "totalPages", false, "TOTAL_PAGES");
        public static final Property Uid = new Property(4, String.class, "uid", false, "UID");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public PicBookDraftDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        // When the generic-signature proxy reports isSupported, the whole binding is skipped and
        // the statement is left untouched.
        if (PatchProxy.proxy(new Object[]{statement, entity}, this, changeQuickRedirect, false, 19933, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        PicBookDraft picBookDraft = (PicBookDraft) entity;
        // The typed proxy gets a second chance to take over. The body runs only when neither proxy
        // claims the call.
        if (!PatchProxy.proxy(new Object[]{statement, picBookDraft}, this, changeQuickRedirect, false, 19922, new Class[]{SQLiteStatement.class, PicBookDraft.class}, Void.TYPE).isSupported) {
            // Clearing first matters because the statement is reused across rows. A null field is
            // simply not bound below, so without this reset it would keep the previous row's value
            // instead of becoming NULL.
            statement.clearBindings();
            Long id = picBookDraft.getId();
            // A null id leaves parameter 1 as NULL. That is the case an insert later fills in
            // through updateKeyAfterInsert.
            if (id != null) {
                statement.bindLong(1, id.longValue());
            }
            String picBookID = picBookDraft.getPicBookID();
            if (picBookID != null) {
                statement.bindString(2, picBookID);
            }
            String pic = picBookDraft.getPic();
            if (pic != null) {
                statement.bindString(3, pic);
            }
            String title = picBookDraft.getTitle();
            if (title != null) {
                statement.bindString(4, title);
            }
            String uid = picBookDraft.getUid();
            if (uid != null) {
                statement.bindString(5, uid);
            }
            String totalPages = picBookDraft.getTotalPages();
            if (totalPages != null) {
                statement.bindString(6, totalPages);
            }
            String finishedPages = picBookDraft.getFinishedPages();
            if (finishedPages != null) {
                statement.bindString(7, finishedPages);
            }
            String currentPage = picBookDraft.getCurrentPage();
            if (currentPage != null) {
                statement.bindString(8, currentPage);
            }
            String time = picBookDraft.getTime();
            if (time != null) {
                statement.bindString(9, time);
            }
            // Booleans are always bound, true as 1 and false as 0. readEntity turns any nonzero
            // value back into true.
            statement.bindLong(10, picBookDraft.getIsNeedShowData() ? 1 : 0);
            statement.bindLong(11, picBookDraft.getIsCanSelect() ? 1 : 0);
            statement.bindLong(12, picBookDraft.getIsSelected() ? 1 : 0);
        }
    }

    /**
     * Same column mapping as the SQLiteStatement overload, for greenDAO's DatabaseStatement
     * wrapper. A change to one must be copied to the other, or rows written through the two paths
     * would land in different columns.
     */
    @Override
    public void bindValues(DatabaseStatement databaseStatement, Object entity) {
        if (PatchProxy.proxy(new Object[]{databaseStatement, entity}, this, changeQuickRedirect, false, 19934, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        PicBookDraft picBookDraft = (PicBookDraft) entity;
        if (!PatchProxy.proxy(new Object[]{databaseStatement, picBookDraft}, this, changeQuickRedirect, false, 19921, new Class[]{DatabaseStatement.class, PicBookDraft.class}, Void.TYPE).isSupported) {
            databaseStatement.clearBindings();
            Long id = picBookDraft.getId();
            if (id != null) {
                databaseStatement.bindLong(1, id.longValue());
            }
            String picBookID = picBookDraft.getPicBookID();
            if (picBookID != null) {
                databaseStatement.bindString(2, picBookID);
            }
            String pic = picBookDraft.getPic();
            if (pic != null) {
                databaseStatement.bindString(3, pic);
            }
            String title = picBookDraft.getTitle();
            if (title != null) {
                databaseStatement.bindString(4, title);
            }
            String uid = picBookDraft.getUid();
            if (uid != null) {
                databaseStatement.bindString(5, uid);
            }
            String totalPages = picBookDraft.getTotalPages();
            if (totalPages != null) {
                databaseStatement.bindString(6, totalPages);
            }
            String finishedPages = picBookDraft.getFinishedPages();
            if (finishedPages != null) {
                databaseStatement.bindString(7, finishedPages);
            }
            String currentPage = picBookDraft.getCurrentPage();
            if (currentPage != null) {
                databaseStatement.bindString(8, currentPage);
            }
            String time = picBookDraft.getTime();
            if (time != null) {
                databaseStatement.bindString(9, time);
            }
            databaseStatement.bindLong(10, picBookDraft.getIsNeedShowData() ? 1 : 0);
            databaseStatement.bindLong(11, picBookDraft.getIsCanSelect() ? 1 : 0);
            databaseStatement.bindLong(12, picBookDraft.getIsSelected() ? 1 : 0);
        }
    }

    /**
     * Copies the database row id into the entity and returns it as the key. For example, an insert
     * that yields rowId 42 sets the draft's id to 42 and returns 42L.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19932, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PicBookDraft picBookDraft = (PicBookDraft) entity;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{picBookDraft, new Long(rowId)}, this, changeQuickRedirect, false, 19927, new Class[]{PicBookDraft.class, Long.TYPE}, Long.class);
        if (typedResult.isSupported) {
            return (Long) typedResult.result;
        }
        picBookDraft.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Object getKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19931, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PicBookDraft picBookDraft = (PicBookDraft) entity;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{picBookDraft}, this, changeQuickRedirect, false, 19928, new Class[]{PicBookDraft.class}, Long.class);
        if (typedResult.isSupported) {
            return (Long) typedResult.result;
        }
        // A null entity yields a null key rather than an exception.
        return picBookDraft != null ? picBookDraft.getId() : null;
    }

    @Override
    public boolean hasKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19930, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        PicBookDraft picBookDraft = (PicBookDraft) entity;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{picBookDraft}, this, changeQuickRedirect, false, 19929, new Class[]{PicBookDraft.class}, Boolean.TYPE);
        if (typedResult.isSupported) {
            return ((Boolean) typedResult.result).booleanValue();
        }
        // A draft counts as keyed only once its id is non-null, which for a new draft means after
        // updateKeyAfterInsert or an explicit setId.
        return picBookDraft.getId() != null;
    }

    @Override
    public void attachEntity(Object entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19938, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        PicBookDraft picBookDraft = (PicBookDraft) entity;
        if (!PatchProxy.proxy(new Object[]{picBookDraft}, this, changeQuickRedirect, false, 19923, new Class[]{PicBookDraft.class}, Void.TYPE).isSupported) {
            // The superclass attach runs first, and only then does the entity receive this DAO's
            // session.
            super.attachEntity(picBookDraft);
            picBookDraft.__setDaoSession(this.daoSession);
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19936, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19924, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (typedResult.isSupported) {
            return (Long) typedResult.result;
        }
        // Only column offset + 0, the id, is read. A NULL there gives a null key, and otherwise
        // the value comes back boxed as a Long.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19937, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19925, new Class[]{Cursor.class, Integer.TYPE}, PicBookDraft.class);
        if (typedResult.isSupported) {
            return (PicBookDraft) typedResult.result;
        }
        // Constructor arguments follow ordinals 0 to 11. offset lets the draft's columns start
        // partway through a wider row: with offset 3, the id comes from column 3 and IsSelected
        // from column 14.
        return new PicBookDraft(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.getShort(offset + 9) != 0, cursor.getShort(offset + 10) != 0, cursor.getShort(offset + 11) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19935, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PicBookDraft picBookDraft = (PicBookDraft) entity;
        // Unlike the bindValues overloads, this test is not negated and returns early, but the
        // effect is the same: the field copy runs only when neither proxy claims the call.
        if (PatchProxy.proxy(new Object[]{cursor, picBookDraft, new Integer(offset)}, this, changeQuickRedirect, false, 19926, new Class[]{Cursor.class, PicBookDraft.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every field is overwritten. A NULL column sets the matching field to null instead of
        // keeping the entity's earlier value.
        picBookDraft.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        picBookDraft.setPicBookID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        picBookDraft.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        picBookDraft.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        picBookDraft.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        picBookDraft.setTotalPages(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        picBookDraft.setFinishedPages(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        picBookDraft.setCurrentPage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        picBookDraft.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Each boolean becomes true for any nonzero stored value. For example, 1 gives true and 0
        // gives false, matching the 1/0 that bindValues writes.
        picBookDraft.setIsNeedShowData(cursor.getShort(offset + 9) != 0);
        picBookDraft.setIsCanSelect(cursor.getShort(offset + 10) != 0);
        picBookDraft.setIsSelected(cursor.getShort(offset + 11) != 0);
    }
}
