/*
 * Gives each session its own FZRankDao and identity scope. The constructor clones the FZRankDao
 * config that DaoMaster registered, initialises the clone with the requested scope type, and
 * registers the DAO for FZRank so that generic session calls on FZRank objects are routed to it.
 */
package com.fz.module.main.greendao;

import com.fz.module.main.rank.bean.FZRank;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZRankDao fzRankDao;
    public final DaoConfig fzRankDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps each session's identity cache apart from DaoMaster's shared config. If
        // FZRankDao was never registered, get returns null and clone throws a
        // NullPointerException.
        this.fzRankDaoConfig = daoConfigMap.get(FZRankDao.class).clone();
        this.fzRankDaoConfig.initIdentityScope(type);
        this.fzRankDao = new FZRankDao(this.fzRankDaoConfig, this);
        registerDao(FZRank.class, this.fzRankDao);
    }

    public FZRankDao getFZRankDao() {
        return fzRankDao;
    }
}
