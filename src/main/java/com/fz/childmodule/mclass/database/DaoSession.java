/*
 * Holds the DAOs for the module's two entity types on one greenDAO session. For each DAO the
 * constructor clones the shared DaoConfig from the map, sets up an identity scope of the requested
 * type on the clone, builds the DAO with it and registers it under its entity class, so the
 * session's generic insert, load and query calls can find it.
 */
package com.fz.childmodule.mclass.database;

import com.fz.childmodule.mclass.data.bean.PickSearchHistory;
import com.fz.childmodule.mclass.database.collation.FZDownloadCollation;
import com.fz.childmodule.mclass.database.collation.FZDownloadCollationDao;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final DaoConfig config;

    public final PickSearchHistoryDao pickSearchHistoryDao;

    public final DaoConfig fZDownloadCollationDaoConfig;

    public final FZDownloadCollationDao fZDownloadCollationDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session. If the map has no entry for
        // the DAO class, get returns null and clone throws.
        config = daoConfigMap.get(PickSearchHistoryDao.class).clone();
        config.initIdentityScope(type);

        pickSearchHistoryDao = new PickSearchHistoryDao(config, this);

        registerDao(PickSearchHistory.class, pickSearchHistoryDao);

        fZDownloadCollationDaoConfig = daoConfigMap.get(FZDownloadCollationDao.class).clone();
        fZDownloadCollationDaoConfig.initIdentityScope(type);
        fZDownloadCollationDao = new FZDownloadCollationDao(fZDownloadCollationDaoConfig, this);
        registerDao(FZDownloadCollation.class, fZDownloadCollationDao);
    }
    
}
