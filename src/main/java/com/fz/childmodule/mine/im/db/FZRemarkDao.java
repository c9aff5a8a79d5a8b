/*
 * Stores the remark names one user gives another in the FZRemark table, kept at one row per pair
 * of owner user_id and target uid by saveRemark. getInstance hands out one lazily made instance,
 * whose getDao fetches the Dao from MineSqliteOpenHelper on first use and keeps it. Every lookup
 * goes through queryRemark; saveRemark reuses the id of a stored row so the base class's
 * createOrUpdate replaces it instead of adding a second row.
 */
package com.fz.childmodule.mine.im.db;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.im.data.javabean.FZRemark;
import com.j256.ormlite.dao.Dao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.sql.SQLException;

public class FZRemarkDao extends FZBaseDao<FZRemark> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZRemarkDao instance;
    /**
     * Cached Dao; stays null until the first getDao call.
     */
    public Dao<FZRemark, String> remarkDao;

    public static FZRemarkDao getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18237, new Class[0], FZRemarkDao.class);
        if (proxy.isSupported) {
            return (FZRemarkDao) proxy.result;
        }
        if (instance == null) {
            instance = new FZRemarkDao();
        }
        return instance;
    }

    @Override
    public Dao getDao() throws SQLException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18236, new Class[0], Dao.class);
        if (proxy.isSupported) {
            return (Dao) proxy.result;
        }
        if (this.remarkDao == null) {
            this.remarkDao = MineSqliteOpenHelper.getInstance().getDao(FZRemark.class);
        }
        return this.remarkDao;
    }

    public FZRemark queryRemark(String userId, String uid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, uid}, this, changeQuickRedirect, false, 18239, new Class[]{String.class, String.class}, FZRemark.class);
        if (proxy.isSupported) {
            return (FZRemark) proxy.result;
        }
        try {
            // Returns the first row whose uid and user_id columns both match, or null when none
            // does; a SQLException is printed and also gives null, so callers cannot tell a
            // missing row from a failed query.
            return (FZRemark) getDao().queryBuilder().where().eq("uid", uid).and().eq("user_id", userId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getRemarkName(String uid, String nickname) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, nickname}, this, changeQuickRedirect, false, 18242, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The signed-in user is the owner, uid is the other user, and nickname is the fallback
        // name when no remark row exists.
        FZRemark queryRemark = queryRemark(MineProviderManager.getInstance().getUser().uid + "", uid);
        // A stored remark wins even when its remarkName is null.
        return queryRemark != null ? queryRemark.remarkName : nickname;
    }

    public String getRemarkNameById(int uid, String nickname) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(uid), nickname}, this, changeQuickRedirect, false, 18241, new Class[]{Integer.TYPE, String.class}, String.class);
        // The int id becomes its decimal string to match the uid column, e.g. 42 is looked up as
        // "42".
        return proxy.isSupported ? (String) proxy.result : getRemarkName(uid + "", nickname);
    }

    /**
     * Stores the remark, replacing an earlier remark of the same user for the same member.
     */
    public boolean saveRemark(FZRemark remark) {
        FZRemark old = queryRemark(remark.userId, remark.uid);
        if (old != null) {
            // Copying the stored id makes createOrUpdate update the existing row rather than
            // insert a duplicate.
            remark.id = old.id;
        }
        return create(remark);
    }

    /** Deletes the remark that user userId gave the member uid. */
    public boolean deleteRemarkById(String userId, String uid) {
        FZRemark old = queryRemark(userId, uid);
        // Gives false at once when no remark exists, so delete only ever gets a row read from the
        // table.
        return old != null && delete(old);
    }
}
