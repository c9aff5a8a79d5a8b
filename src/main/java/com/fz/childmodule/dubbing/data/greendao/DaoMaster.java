/*
 * Sets up greenDAO at schema version 1 for one entity, the FM audio play record. The constructor
 * wraps a raw SQLiteDatabase and registers FZFmAudioRecordDao, which puts its config into
 * daoConfigMap. Every session built here clones that config, so a session works only on a master
 * made this way. The nested OpenHelper creates the single table when a new database is first
 * opened.
 */
package com.fz.childmodule.dubbing.data.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public AbstractDaoSession newSession() {
        // Robust hook: the result of a loaded patch is returned in place of the session built
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2626, new Class[0], AbstractDaoSession.class);
        if (proxy.isSupported) {
            return (AbstractDaoSession) proxy.result;
        }
        return newDaoSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 2625, new Class[]{IdentityScopeType.class}, AbstractDaoSession.class);
        if (proxy.isSupported) {
            return (AbstractDaoSession) proxy.result;
        }
        // A second hook with its own id is checked before the session is built; either hook can
        // supply the result.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 2624, new Class[]{IdentityScopeType.class}, DaoSession.class);
        if (proxy2.isSupported) {
            return (DaoSession) proxy2.result;
        }
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public DaoMaster(SQLiteDatabase db) {
        // The 1 is the schema version handed to greenDAO; OpenHelper opens with the same number.
        super(new StandardDatabase(db), 1);
        // Registering builds the DaoConfig that DaoSession later looks up by this class; without
        // it the session constructor fails on a null config.
        registerDaoClass((Class) FZFmAudioRecordDao.class);
    }

    public DaoSession newDaoSession() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2623, new Class[0], DaoSession.class);
        if (proxy.isSupported) {
            return (DaoSession) proxy.result;
        }
        // Session scope lets the DAO cache loaded records by key within this one session.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenHelper(Context context, String name) {
            // Opens the named database at version 1, so onCreate runs only for a database that
            // does not exist yet.
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            if (!PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 2628, new Class[]{Database.class}, Void.TYPE).isSupported) {
                Log.i("greenDAO", "Creating tables for schema version 1");
                // create all tables (without IF NOT EXISTS)
                if (!PatchProxy.proxy(new Object[]{db, new Byte((byte) 0)}, null, DaoMaster.changeQuickRedirect, true, 2620, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported
                        && !PatchProxy.proxy(new Object[]{db, new Byte((byte) 0)}, null, FZFmAudioRecordDao.changeQuickRedirect, true, 2636, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    // The table is built only when neither the master's nor the DAO's
                    // table-creation hook is patched. AUDIO_ID is UNIQUE, so insertOrReplace swaps
                    // out the row for the same audio instead of adding a second one, while _id
                    // autoincrements.
                    CommonHelper.execSqlConcat("CREATE TABLE ", "", "\"fmaudiorecord\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"FM_ID\" INTEGER NOT NULL ,\"AUDIO_ID\" INTEGER NOT NULL UNIQUE ,\"IS_COMPLETE\" INTEGER NOT NULL ,\"PROGRESS\" INTEGER NOT NULL ,\"LAST_PLAY_TIME\" INTEGER NOT NULL ,\"DURATION\" INTEGER NOT NULL );", db);
                }
            }
        }
    }
}
