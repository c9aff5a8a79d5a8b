package com.fz.childmodule.mclass.database.collation;

import com.fz.childmodule.mclass.database.DaoHelper;

/**
 * The class module's store of textbook download records, kept in the module's database.
 */
public class ClassDownloadCollationDao {

    public static ClassDownloadCollationDao instance;

    public static synchronized ClassDownloadCollationDao getInstance() {
        if (instance == null) {
            instance = new ClassDownloadCollationDao();
        }
        return instance;
    }

    public FZDownloadCollationDao getDao() {
        return DaoHelper.getInstance().getDaoSession().fZDownloadCollationDao;
    }

    /** Saves the record, replacing an earlier record of the same collation. */
    public void saveCollation(FZDownloadCollation collation) {
        getDao().insertOrReplace(collation);
    }

    /** The record of the collation, or null when it was never downloaded. */
    public FZDownloadCollation findByCollationId(String collationId) {
        if (collationId == null) {
            return null;
        }
        return getDao().load(collationId);
    }

    public void deleteByCollationId(String collationId) {
        if (collationId == null) {
            return;
        }
        getDao().deleteByKey(collationId);
    }
}
