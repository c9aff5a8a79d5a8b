/*
 * Builds a greenDAO session over one Database that owns seven DAOs, one for each entity class. The
 * constructor copies each DAO's config from the supplied map and gives the copy an identity scope
 * of the requested type. It then builds the DAO from that config and registers it under its entity
 * class, so the generic session methods can find it. The configs are state shared between the DAOs
 * and clear, which later empties their identity scopes.
 */
package com.fz.childmodule.mine.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are per-session copies of the map's configs. The identity scopes live on the copies,
     * so clear affects only this session's caches.
     */
    public final DaoConfig fzLocalContactDaoConfig;
    public final DaoConfig picBookDraftDaoConfig;
    public final DaoConfig draftBoxCourseDaoConfig;
    public final DaoConfig insDraftBoxCourseDaoConfig;
    public final DaoConfig picBookDubItemDaoConfig;
    public final DaoConfig dubbingArtDaoConfig;
    public final DaoConfig picBookUnpublishDaoConfig;

    public final FZLocalContactDao fzLocalContactDao;
    public final PicBookDraftDao picBookDraftDao;
    public final DraftBoxCourseDao draftBoxCourseDao;
    public final InsDraftBoxCourseDao insDraftBoxCourseDao;
    public final PicBookDubItemDao picBookDubItemDao;
    public final DubbingArtDao dubbingArtDao;
    public final PicBookUnpublishDao picBookUnpublishDao;

    /**
     * daoConfigMap needs an entry for each of the seven DAO classes. A missing entry makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the template config in the map untouched, so several sessions built from
        // one map each get their own identity scope.
        fzLocalContactDaoConfig = daoConfigMap.get(FZLocalContactDao.class).clone();
        // With IdentityScopeType.Session, loading the same key twice through this DAO yields the
        // same cached object; with None, no entity cache is kept.
        fzLocalContactDaoConfig.initIdentityScope(type);

        picBookDraftDaoConfig = daoConfigMap.get(PicBookDraftDao.class).clone();
        picBookDraftDaoConfig.initIdentityScope(type);

        draftBoxCourseDaoConfig = daoConfigMap.get(DraftBoxCourseDao.class).clone();
        draftBoxCourseDaoConfig.initIdentityScope(type);

        insDraftBoxCourseDaoConfig = daoConfigMap.get(InsDraftBoxCourseDao.class).clone();
        insDraftBoxCourseDaoConfig.initIdentityScope(type);
        picBookDubItemDaoConfig = daoConfigMap.get(PicBookDubItemDao.class).clone();
        picBookDubItemDaoConfig.initIdentityScope(type);

        dubbingArtDaoConfig = daoConfigMap.get(DubbingArtDao.class).clone();
        dubbingArtDaoConfig.initIdentityScope(type);

        picBookUnpublishDaoConfig = daoConfigMap.get(PicBookUnpublishDao.class).clone();
        picBookUnpublishDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope. Each DAO receives this session,
        // through which it can reach the other DAOs.
        fzLocalContactDao = new FZLocalContactDao(fzLocalContactDaoConfig, this);
        picBookDraftDao = new PicBookDraftDao(picBookDraftDaoConfig, this);
        draftBoxCourseDao = new DraftBoxCourseDao(draftBoxCourseDaoConfig, this);
        insDraftBoxCourseDao = new InsDraftBoxCourseDao(insDraftBoxCourseDaoConfig, this);
        picBookDubItemDao = new PicBookDubItemDao(picBookDubItemDaoConfig, this);

        dubbingArtDao = new DubbingArtDao(dubbingArtDaoConfig, this);

        picBookUnpublishDao = new PicBookUnpublishDao(picBookUnpublishDaoConfig, this);

        // Keying each DAO by its entity class lets the generic insert, load and query methods of
        // AbstractDaoSession pick the right DAO for an object.
        registerDao(FZLocalContact.class, fzLocalContactDao);
        registerDao(PicBookDraft.class, picBookDraftDao);
        registerDao(DraftBoxCourse.class, draftBoxCourseDao);
        registerDao(InsDraftBoxCourse.class,insDraftBoxCourseDao);
        registerDao(PicBookDubItem.class, picBookDubItemDao);

        registerDao(DubbingArt.class, dubbingArtDao);

        registerDao(PicBookUnpublish.class, picBookUnpublishDao);
    }

    public void clear() {
        // When PatchProxy handles the call, no identity scope is cleared.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19843, new Class[0], Void.TYPE).isSupported) {
            // Clearing drops cached entities, so later loads read from the database again. The
            // configs and DAOs themselves stay in use.
            fzLocalContactDaoConfig.clearIdentityScope();
            picBookDraftDaoConfig.clearIdentityScope();
            draftBoxCourseDaoConfig.clearIdentityScope();
            insDraftBoxCourseDaoConfig.clearIdentityScope();
            picBookDubItemDaoConfig.clearIdentityScope();
            dubbingArtDaoConfig.clearIdentityScope();
            picBookUnpublishDaoConfig.clearIdentityScope();
        }
    }

}
