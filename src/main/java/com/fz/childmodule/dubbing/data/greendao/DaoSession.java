/*
 * Holds the DAO for FM audio play records in one session, built from the config the master
 * registered.
 */
package com.fz.childmodule.dubbing.data.greendao;

import com.fz.childmodule.dubbing.newFm.audioPlay.FZFmAudioRecord;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DaoConfig daoConfig;
    public final FZFmAudioRecordDao fmAudioRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set next is not shared;
        // a missing registration makes get return null and this line throw.
        daoConfig = daoConfigMap.get(FZFmAudioRecordDao.class).clone();
        daoConfig.initIdentityScope(type);

        fmAudioRecordDao = new FZFmAudioRecordDao(daoConfig, this);

        // Mapping the entity class lets session calls such as insertOrReplace(record) find this
        // DAO.
        registerDao(FZFmAudioRecord.class, fmAudioRecordDao);
    }

}
