/*
 * Holds the greenDAO session for the match module's single table, giving it a PickSearchHistoryDao
 * tied to this session and to the chosen identity scope.
 */
package com.fz.childmodule.match;

import com.fz.childmodule.match.database.PickSearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @FileName: com.fz.childmodule.match.DaoSession.java
 */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig daoConfig;
    public final PickSearchHistoryDao pickSearchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config held in daoConfigMap; the map
        // must contain PickSearchHistoryDao, or get returns null and this line throws.
        daoConfig = daoConfigMap.get(PickSearchHistoryDao.class).clone();
        daoConfig.initIdentityScope(type);

        pickSearchHistoryDao = new PickSearchHistoryDao(daoConfig, this);

        registerDao(PickSearchHistory.class, pickSearchHistoryDao);
    }


}
