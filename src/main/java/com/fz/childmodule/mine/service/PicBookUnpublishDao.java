/*
 * Maps PicBookUnpublish entities to and from the PIC_BOOK_UNPUBLISH table for the greenDAO base
 * class. Properties fixes each field's ordinal and column, the bindValues overloads write an
 * entity into a reused statement at parameter ordinal+1, and readKey and the readEntity overloads
 * rebuild values from cursor columns starting at an offset. After an insert the row id is copied
 * back through updateKeyAfterInsert, and getKey and hasKey read it. Every method first offers the
 * call to PatchProxy with the static changeQuickRedirect hook and returns early when the proxy
 * reports it handled the call.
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

public class PicBookUnpublishDao extends AbstractDao {
    /**
     * Hook object passed to every PatchProxy call; when the proxy's result has isSupported set,
     * the method returns that result (or simply returns) instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Table name used by the base DAO when building its SQL statements.
     */
    public static final String TABLENAME = "PIC_BOOK_UNPUBLISH";

    /**
     * Ordinal of each Property is its column position: bind methods use ordinal+1 as the 1-based
     * parameter index and read methods use offset+ordinal, so reordering or inserting a property
     * means changing all of them together.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, mapped to the _id column; getKey, hasKey,
         * readKey and updateKeyAfterInsert all work on it.
         */
        public final static Property Id =  new Property(0,Long.class,  "id",  true, "_id" );

        public final static Property PicBookID =  new Property(1,String.class,  "picBookID",  false, "PIC_BOOK_ID" );
        public final static Property PicBookSerieId =  new Property(2,String.class,  "picBookSerieId",  false, "PIC_BOOK_SERIE_ID" );
        public final static Property Score =  new Property(3,String.class,  "score",  false, "SCORE" );
        public final static Property DubDuration =  new Property(4,String.class,  "dubDuration",  false, "DUB_DURATION" );
        public final static Property AudioUrl =  new Property(5,String.class,  "audioUrl",  false, "AUDIO_URL" );
        public final static Property Time =  new Property(6,String.class,  "time",  false, "TIME" );
        public final static Property Pic =  new Property(7,String.class,  "pic",  false, "PIC" );
        public final static Property Title =  new Property(8,String.class,  "title",  false, "TITLE" );
        public final static Property Uid =  new Property(9,String.class,  "uid",  false, "UID" );
        /**
         * The three boolean properties are stored as integers 1 or 0 and are bound even when
         * false, unlike the nullable string fields.
         */
        public final static Property IsNeedShowData =  new Property(10,boolean.class,  "isNeedShowData",  false, "IS_NEED_SHOW_DATA" );
        public final static Property IsCanSelect =  new Property(11,boolean.class,  "isCanSelect",  false, "IS_CAN_SELECT" );
        public final static Property IsSelected =  new Property(12,boolean.class,  "isSelected",  false, "IS_SELECTED" );
    }
    /**
     * Kept so attachEntity can hand the session to each entity this DAO attaches.
     */
    public DaoSession daoSession;



    public PicBookUnpublishDao( DaoConfig config,  DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession  =  daoSession;
    }

    @Override
    public   void bindValues( DatabaseStatement stmt,  Object o) {
        // First proxy check uses the Object-typed signature; the second, after the cast, uses the
        // entity-typed one, and either can end the method early.
        if (PatchProxy.proxy(new Object[]{stmt, o}, this, changeQuickRedirect, false, 19979,
                new Class[]{DatabaseStatement.class, Object.class}, void.class).isSupported)
            return;

        PicBookUnpublish entity = (PicBookUnpublish) o;
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19966,
                new Class[]{DatabaseStatement.class, PicBookUnpublish.class}, void.class).isSupported)
            return;

        // The statement is reused between entities, so old bindings are cleared first; otherwise a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which after clearBindings means NULL is written
        // for _id.
        if (id != null) {
            stmt.bindLong(1,  id);
        }
 
        String picBookID = entity.getPicBookID();
        if (picBookID != null) {
            stmt.bindString(2, picBookID);
        }
 
        String picBookSerieId = entity.getPicBookSerieId();
        if (picBookSerieId != null) {
            stmt.bindString(3, picBookSerieId);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String dubDuration = entity.getDubDuration();
        if (dubDuration != null) {
            stmt.bindString(5, dubDuration);
        }
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(6, audioUrl);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(8, pic);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        // Booleans become 1L or 0L, so reading back with getShort(...) != 0 restores the same
        // value.
        stmt.bindLong(11, entity.getIsNeedShowData() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsCanSelect() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsSelected() ? 1L: 0L);
    }

    @Override
    public   void bindValues( SQLiteStatement stmt,  Object o) {
        if (PatchProxy.proxy(new Object[]{stmt, o}, this, changeQuickRedirect, false, 19978,
                new Class[]{SQLiteStatement.class, Object.class}, void.class).isSupported)
            return;

        PicBookUnpublish entity = (PicBookUnpublish) o;
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19967,
                new Class[]{SQLiteStatement.class, PicBookUnpublish.class}, void.class).isSupported)
            return;

        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1,  id);
        }
 
        String picBookID = entity.getPicBookID();
        if (picBookID != null) {
            stmt.bindString(2, picBookID);
        }
 
        String picBookSerieId = entity.getPicBookSerieId();
        if (picBookSerieId != null) {
            stmt.bindString(3, picBookSerieId);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String dubDuration = entity.getDubDuration();
        if (dubDuration != null) {
            stmt.bindString(5, dubDuration);
        }
 
        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(6, audioUrl);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(8, pic);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        stmt.bindLong(11, entity.getIsNeedShowData() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsCanSelect() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsSelected() ? 1L: 0L);
    }

    @Override
    public   void attachEntity( Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 19983,
                new Class[]{Object.class}, void.class).isSupported)
            return;

        PicBookUnpublish entity = (PicBookUnpublish) o;
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19968,
                new Class[]{PicBookUnpublish.class}, void.class).isSupported)
            return;

        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Object readKey( Cursor cursor,  int offset) {
        // Both proxy checks here can supply the return value; the second one is cast to Long.
        PatchProxyResult outerResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 19981, new Class[]{Cursor.class, int.class}, Object.class);
        if (outerResult.isSupported)
            return outerResult.result;

        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 19969, new Class[]{Cursor.class, int.class}, Long.class);
        if (typedResult.isSupported)
            return (Long) typedResult.result;

        int colIndex;
        return cursor.isNull(colIndex = offset + 0) ? null : Long.valueOf(cursor.getLong(colIndex));
    }

    @Override
    public   Object readEntity( Cursor cursor,  int offset) {
        PatchProxyResult outerResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 19982, new Class[]{Cursor.class, int.class}, Object.class);
        if (outerResult.isSupported)
            return outerResult.result;

        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this,
                changeQuickRedirect, false, 19970, new Class[]{Cursor.class, int.class}, PicBookUnpublish.class);
        PicBookUnpublish entity;
        if (typedResult.isSupported) {
            entity = (PicBookUnpublish) typedResult.result;
        } else {
            // Constructor arguments follow property order; with offset 5, for example, the id
            // comes from column 5, the title from column 13 and isSelected from column 17. String
            // and id columns that are NULL become null, and a boolean column is true for any
            // nonzero value.
            entity = new PicBookUnpublish(
                    cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                    cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                    cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                    cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                    cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                    cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                    cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                    cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                    cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                    cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                    cursor.getShort(offset + 10) != 0,
                    cursor.getShort(offset + 11) != 0,
                    cursor.getShort(offset + 12) != 0);
        }
            
        return entity;
    }
     
    @Override
    public   void readEntity( Cursor cursor,  Object o,  int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, o, new Integer(offset)}, this, changeQuickRedirect, false, 19980,
                new Class[]{Cursor.class, Object.class, int.class}, void.class).isSupported)
            return;

        PicBookUnpublish entity = (PicBookUnpublish) o;
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19971,
                new Class[]{Cursor.class, PicBookUnpublish.class, int.class}, void.class).isSupported)
            return;

        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setPicBookID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicBookSerieId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDubDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAudioUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsNeedShowData(cursor.getShort(offset + 10) != 0);
        entity.setIsCanSelect(cursor.getShort(offset + 11) != 0);
        entity.setIsSelected(cursor.getShort(offset + 12) != 0);
     }
    
    @Override
    public   Object updateKeyAfterInsert( Object o,  long rowId) {
        PatchProxyResult outerResult = PatchProxy.proxy(new Object[]{o, new Long(rowId)}, this,
                changeQuickRedirect, false, 19977, new Class[]{Object.class, long.class}, Object.class);
        if (outerResult.isSupported)
            return outerResult.result;

        PicBookUnpublish entity = (PicBookUnpublish) o;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this,
                changeQuickRedirect, false, 19972, new Class[]{PicBookUnpublish.class, long.class}, Long.class);
        if (typedResult.isSupported)
            return (Long) typedResult.result;

        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Object getKey( Object o) {
        PatchProxyResult outerResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 19976,
                new Class[]{Object.class}, Object.class);
        if (outerResult.isSupported)
            return outerResult.result;

        PicBookUnpublish entity = (PicBookUnpublish) o;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19973,
                new Class[]{PicBookUnpublish.class}, Long.class);
        if (typedResult.isSupported)
            return (Long) typedResult.result;

        return entity != null ? entity.getId() : null;
    }

    @Override  
    public boolean hasKey( Object o) {
        PatchProxyResult outerResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 19975,
                new Class[]{Object.class}, boolean.class);
        if (outerResult.isSupported)
            return (Boolean) outerResult.result;

        PicBookUnpublish entity = (PicBookUnpublish) o;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19974,
                new Class[]{PicBookUnpublish.class}, boolean.class);
        if (typedResult.isSupported)
            return (Boolean) typedResult.result;

        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

}
