/*
 * Holds one picture-book dubbing draft as a greenDAO entity: page counts and the user id are
 * stored as strings, alongside flags for display and selection. The dubbing items are not passed
 * to the constructor. getDubItems loads them through the session on first use, and resetDubItems
 * forces a reload. __setDaoSession attaches the entity, after which delete, refresh and update
 * forward to the draft's DAO and throw DaoException while it is detached.
 */
package com.fz.childmodule.mine.service;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

@Keep
public class PicBookDraft implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serial version keeps the class version stable across recompiles; daoSession and
     * myDao are transient, so a deserialized draft starts detached.
     */
    public static final long serialVersionUID = 1L;
    /**
     * Boxed so it can be null; this is the value passed to findByKId when dubItems are loaded.
     */
    public Long id;
    public String picBookID;
    public String pic;
    public String title;
    /**
     * These fields start as "0" rather than null only under the no-argument constructor; the full
     * constructor overwrites them with whatever is passed, including null.
     */
    public String uid = "0";
    public String totalPages = "0";
    public String finishedPages = "0";
    /**
     * Neither constructor sets this field; null means not loaded yet, and getDubItems then runs a
     * query.
     */
    public List<PicBookDubItem> dubItems;
    public String currentPage = "0";
    public String time;
    public boolean isNeedShowData;
    public boolean isCanSelect;
    public boolean isSelected;

    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient PicBookDraftDao myDao;

    public PicBookDraft() {}

    /**
     * Sets every field except dubItems and the two DAO references, so an instance built here is
     * detached until __setDaoSession is called.
     */
    public PicBookDraft(Long id, String picBookID, String pic, String title, String uid, String totalPages, String finishedPages, String currentPage, String time, boolean isNeedShowData, boolean isCanSelect, boolean isSelected) {
        this.id = id;
        this.picBookID = picBookID;
        this.pic = pic;
        this.title = title;
        this.uid = uid;
        this.totalPages = totalPages;
        this.finishedPages = finishedPages;
        this.currentPage = currentPage;
        this.time = time;
        this.isNeedShowData = isNeedShowData;
        this.isCanSelect = isCanSelect;
        this.isSelected = isSelected;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        if (PatchProxy.proxy(new Object[]{daoSession}, this, changeQuickRedirect, false, 19918, new Class[]{DaoSession.class}, Void.TYPE).isSupported) {
            return;
        }
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null, and later delete, refresh or
        // update calls throw.
        myDao = daoSession != null ? daoSession.picBookDraftDao : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPicBookID() {
        return picBookID;
    }

    public void setPicBookID(String picBookID) {
        this.picBookID = picBookID;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getFinishedPages() {
        return finishedPages;
    }

    public void setFinishedPages(String finishedPages) {
        this.finishedPages = finishedPages;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<PicBookDubItem> getDubItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19914, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The query runs outside the lock, so two threads may both query. The re-check inside
        // keeps whichever list is stored first and drops the other.
        if (dubItems == null) {
            // A session is required only when nothing is cached; an already loaded list is
            // returned even while the entity is detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Items are looked up by this draft's id through findByKId.
            List<PicBookDubItem> dubItemsNew = daoSession.picBookDubItemDao.findByKId(id);
            synchronized (this) {
                if(dubItems == null) {
                    dubItems = dubItemsNew;
                }
            }
        }
        return dubItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDubItems() {
        // Synchronized on the same monitor as the store in getDubItems, so a reset cannot
        // interleave with that check-and-set.
        dubItems = null;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsNeedShowData() {
        return isNeedShowData;
    }

    public void setIsNeedShowData(boolean isNeedShowData) {
        this.isNeedShowData = isNeedShowData;
    }

    public boolean getIsCanSelect() {
        return isCanSelect;
    }

    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each active operation needs myDao, which only __setDaoSession with a non-null session
        // sets.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's fields from the database through the DAO, replacing any unsaved
        // changes.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back through the DAO.
        myDao.update(this);
    }

}
