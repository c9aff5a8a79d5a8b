/*
 * Holds one draft picture-book record as a greenDAO entity that can also be serialized. Its fields
 * are plain getters and setters, except dubItems, a to-many link to the PicBookDubItem rows whose
 * kId equals this id. getDubItems loads that list lazily through the attached DaoSession.
 * __setDaoSession must run before getDubItems is called on an unloaded list, and before delete,
 * refresh or update; otherwise they throw DaoException. Methods with logic first let PatchProxy
 * run a registered hot patch.
 */
package com.fz.childmodule.mine.service;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 草稿未发布书
 */
public class PicBookUnpublish implements Serializable, IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 1L;
    public Long id;            //唯一标示
    public String picBookID;   //绘本书id
    public String picBookSerieId;   //绘本书系列id
    public String score;   //分数
    public String dubDuration;   //时间
    public String audioUrl;   //音频地址
    public String time;//时间
    public String pic;   //图片地址
    public String title;   //标题
    /**
     * Defaults to "0" only through the no-argument constructor. The full constructor overwrites
     * it, with null if null is passed.
     */
    public String uid = "0";
    public boolean isNeedShowData;
    public boolean isCanSelect;
    public boolean isSelected;

    /**
     * Cached result of getDubItems; null means not yet loaded, or reset. It is not transient, so
     * it is serialized along with the entity.
     */
    public List<PicBookDubItem> dubItems;

    /**
     * Used to resolve relations.
     */
    public transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    public transient PicBookUnpublishDao myDao;
    /**
     * Sets every column field and the three flags. dubItems stays null until loaded, and the
     * session references stay null until __setDaoSession runs.
     */
    public PicBookUnpublish(Long id, String picBookID, String picBookSerieId,
                            String score, String dubDuration, String audioUrl, String time,
                            String pic, String title, String uid, boolean isNeedShowData,
                            boolean isCanSelect, boolean isSelected) {
        this.id = id;
        this.picBookID = picBookID;
        this.picBookSerieId = picBookSerieId;
        this.score = score;
        this.dubDuration = dubDuration;
        this.audioUrl = audioUrl;
        this.time = time;
        this.pic = pic;
        this.title = title;
        this.uid = uid;
        this.isNeedShowData = isNeedShowData;
        this.isCanSelect = isCanSelect;
        this.isSelected = isSelected;
    }
    /**
     * Leaves uid at "0" and every other field at its Java default.
     */
    public PicBookUnpublish() {
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDubDuration() {
        return dubDuration;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsNeedShowData() {
        return isNeedShowData;
    }

    public String getPic() {
        return pic;
    }

    public String getPicBookID() {
        return picBookID;
    }

    public String getPicBookSerieId() {
        return picBookSerieId;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDubDuration(String dubDuration) {
        this.dubDuration = dubDuration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsNeedShowData(boolean isNeedShowData) {
        this.isNeedShowData = isNeedShowData;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicBookID(String picBookID) {
        this.picBookID = picBookID;
    }

    public void setPicBookSerieId(String picBookSerieId) {
        this.picBookSerieId = picBookSerieId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean getIsCanSelect() {
        return this.isCanSelect;
    }

    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PicBookDubItem> getDubItems() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19959, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // The check and the query run outside the lock, so two threads may both query. The inner
        // re-check keeps whichever list is stored first, and that list is what every later call
        // returns.
        if (dubItems == null) {
            final DaoSession daoSession = this.daoSession;
            // Throws when no session is attached. A deserialized copy is in this state, because
            // daoSession is transient.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PicBookDubItemDao targetDao = daoSession.picBookDubItemDao;
            // id is unboxed to long here, so a null id throws NullPointerException. The query
            // returns every dub item whose kId equals this id.
            List<PicBookDubItem> dubItemsNew = targetDao
                    .findByKIdAlt(id);
            synchronized (this) {
                if (dubItems == null) {
                    dubItems = dubItemsNew;
                }
            }
        }
        return dubItems;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetDubItems() {
        // Synchronized on the same monitor as the store in getDubItems, so a reset cannot
        // interleave with that store. The next getDubItems call queries afresh.
        dubItems = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // myDao is set only by __setDaoSession and is transient, so a detached or deserialized
        // instance throws here.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same attachment rule as delete. The DAO reloads the row by id into this instance.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same attachment rule. The DAO writes the current field values to the row matching this
        // id.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        if (PatchProxy.proxy(new Object[]{daoSession}, this, changeQuickRedirect, false, 19963, new Class[]{DaoSession.class}, Void.TYPE).isSupported) {
            return;
        }
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so later delete, refresh or update
        // calls throw.
        myDao = daoSession != null ? daoSession.picBookUnpublishDao : null;
    }

}
