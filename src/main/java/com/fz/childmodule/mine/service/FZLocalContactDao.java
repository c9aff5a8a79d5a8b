/*
 * Maps FZLocalContact objects to rows of the FZLOCAL_CONTACT table for greenDAO, in the column
 * order ID, NAME, MOBILE given by Properties. Writes go through bindValues and reads go through
 * the two readEntity methods. No property is flagged as a primary key, so the key methods report
 * no key and an insert leaves the entity unchanged. Each method first asks Robust's PatchProxy
 * whether a loaded patch claims it, and returns the patch's result if so. The entity-typed bodies
 * repeat that check with the FZLocalContact signature before running their own code.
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

public class FZLocalContactDao extends AbstractDao {

    /**
     * Table name that greenDAO puts into the SQL it builds for this DAO.
     */
    public static final String TABLENAME = "FZLOCAL_CONTACT";
    /**
     * Set by Robust when a patch is loaded; while it is null, PatchProxy reports no support and
     * every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The first argument of each Property is its column position, which equals the bind index
     * minus one and the cursor offset added below; the false argument marks the column as not a
     * primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Integer.TYPE, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
    }

    public FZLocalContactDao(DaoConfig config, DaoSession daoSession) {
        // DaoConfig carries the table's columns and statements, and the session ties this DAO to
        // the other DAOs of the same database.
        super(config, daoSession); 
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO run update statements against existing entities of this type.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Object entity) {
        if( PatchProxy.proxy( new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19893, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE ).isSupported ) {
            return;
        }

        // Any entity passed here must be an FZLocalContact, or the cast throws ClassCastException.
        FZLocalContact contact = (FZLocalContact) entity;
        if( !PatchProxy.proxy( new Object[]{stmt, contact}, this, changeQuickRedirect, false, 19887, new Class[]{SQLiteStatement.class, FZLocalContact.class}, Void.TYPE ).isSupported ) {
            // Statements are reused between rows, so clearing first makes a null name or mobile
            // bind as SQL NULL instead of keeping the previous row's value.
            stmt.clearBindings();
            // Bind indices are 1-based: ID is 1, NAME is 2 and MOBILE is 3.
            stmt.bindLong(1, contact.getId());

            String name = contact.getName();
            if (name != null) {
                stmt.bindString(2, name);
            }

            String mobile = contact.getMobile();
            if (mobile != null) {
                stmt.bindString(3, mobile);
            }
        }
    }

    /** @inheritdoc */
    @Override
    public void bindValues(DatabaseStatement stmt, Object entity) {
        if( PatchProxy.proxy( new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19894, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE ).isSupported ) {
            return;
        }

        FZLocalContact contact = (FZLocalContact) entity;
        if( !PatchProxy.proxy( new Object[]{stmt, contact}, this, changeQuickRedirect, false, 19886, new Class[]{DatabaseStatement.class, FZLocalContact.class}, Void.TYPE ).isSupported ) {
            // Same steps as the SQLiteStatement overload through greenDAO's DatabaseStatement
            // wrapper; both must change together when the columns change.
            stmt.clearBindings();
            stmt.bindLong(1, contact.getId());

            String name = contact.getName();
            if (name != null) {
                stmt.bindString(2, name);
            }

            String mobile = contact.getMobile();
            if (mobile != null) {
                stmt.bindString(3, mobile);
            }
        }
    }

    /** @inheritdoc */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19896, new Class[]{Cursor.class, Integer.TYPE}, Object.class );
        if( result.isSupported ) {
            return result.result;
        }

        // Without a primary key there is no key to read, so null comes back for any row.
        return null;
    }    
    
    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19897, new Class[]{Cursor.class, Integer.TYPE}, Object.class );
        if( result.isSupported ) {
            return result.result;
        }
        PatchProxyResult typedResult = PatchProxy.proxy( new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19888, new Class[]{Cursor.class, Integer.TYPE}, FZLocalContact.class );
        if( typedResult.isSupported ) {
            return (FZLocalContact) typedResult.result;
        }

        // Columns are read at offset+0, +1 and +2. For example, offset 0 reads columns 0 to 2,
        // while a query whose first three columns belong to another table passes offset 3 and
        // reads columns 3 to 5. Only NAME and MOBILE are checked for NULL.
        FZLocalContact entity = new FZLocalContact( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // mobile
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        if( PatchProxy.proxy( new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19895, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE ).isSupported ) {
            return;
        }

        FZLocalContact contact = (FZLocalContact) entity;
        if( !PatchProxy.proxy( new Object[]{cursor, contact, new Integer(offset)}, this, changeQuickRedirect, false, 19889, new Class[]{Cursor.class, FZLocalContact.class, Integer.TYPE}, Void.TYPE ).isSupported ) {
            // Overwrites the three fields of the given entity in place, using the same offsets and
            // NULL handling as the other readEntity.
            contact.setId(cursor.getInt(offset + 0));
            contact.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            contact.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        }
    }
    
    /** @inheritdoc */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19892, new Class[]{Object.class, Long.TYPE}, Object.class );
        if( result.isSupported ) {
            return result.result;
        }

        // The rowId from the insert is not written into the entity.
        FZLocalContact contact = (FZLocalContact) entity;
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{entity}, this, changeQuickRedirect, false, 19891, new Class[]{Object.class}, Object.class );
        if( result.isSupported ) {
            return result.result;
        }

        FZLocalContact contact = (FZLocalContact) entity;
        // Pairs with hasKey returning false: no entity of this table exposes a key.
        return null;
    }

    @Override
    public boolean hasKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy( new Object[]{entity}, this, changeQuickRedirect, false, 19890, new Class[]{Object.class}, Boolean.TYPE );
        if( result.isSupported ) {
            return ((Boolean) result.result).booleanValue();
        }

        FZLocalContact contact = (FZLocalContact) entity;
        // With no key property, every entity reports that it has no key.
        return false;
    }
}
