/*
 * Wraps an xUtils DbUtils to save, list, count and delete DubbingArt rows in table dubbing_art,
 * and creates the table on construction. Every method checks mDbUtils for null and catches
 * DbException by printing it, so failures show up only as false, 0 or null results. Rows with
 * art_id 0 are treated as local works: they get their own count and list, and
 * deleteDubbingArtNotLocal keeps them.
 */
package com.prilavex.child.peiyin.database.dubbingArt;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class DubbingArtHandler implements IDubbingArtHandler {
	private DbUtils mDbUtils;

	/**
	 * Calls the given DbUtils at once, so passing null throws NullPointerException here even
	 * though the later methods tolerate a null mDbUtils.
	 */
	public DubbingArtHandler(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;

		try {
			// 有就不会创建
			mDbUtils.createTableIfNotExist(DubbingArt.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}
	
	@Override
	public boolean saveOrUpdateDubbingArtList(List<DubbingArt> dubList) {
		boolean ret = false;
		// A null or empty list returns false without touching the database. Items are saved with
		// whatever _id they already carry, since only saveOrUpdateDubbingArt derives it.
		if (mDbUtils != null && dubList != null && !dubList.isEmpty()) {
			try {
				mDbUtils.saveOrUpdateAll(dubList);
				ret = true;
			} catch (DbException e) {
				e.printStackTrace();
				ret = false;
			}
		}
		return ret;
	}

	@Override
	public List<DubbingArt> findAllDubbingArtList() {
		List<DubbingArt> ret = null;
		if (mDbUtils != null) {
			try {
				ret = mDbUtils.findAll(DubbingArt.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	@Override
	public boolean deleteDubbingArtById(long id) {
		boolean ret = false;
		if (mDbUtils != null) {
			try {
				// Filters on column id, which is the primary key _id and not the work id in
				// art_id. The method returns true once the statement runs, even when no row
				// matched.
				mDbUtils.delete(DubbingArt.class,
						WhereBuilder.b("id", "=", id));
				ret = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	@Override
	public boolean saveOrUpdateDubbingArt(DubbingArt dubbingArt) {
		boolean ret = false;
		if (mDbUtils != null && dubbingArt != null) {
			// A non-zero work id doubles as the key, so saving work 1234 twice updates one row
			// with _id 1234. A work with id 0 gets a new millisecond timestamp on every call, so
			// each save of it normally adds another row.
			if (dubbingArt.id == 0) {
				dubbingArt._id = System.currentTimeMillis();
			}else{
				dubbingArt._id = dubbingArt.id;
			}
			try {
				mDbUtils.saveOrUpdate(dubbingArt);
				// 保存或更新 若为0的一条记录会重复，所以加了一条_id
				ret = true;
			} catch (DbException e) {
				e.printStackTrace();
				ret = false;
			}
		}
		return ret;
	}
	
	@Override
    public long getDubbingArtCount(String uid) {
        long ret = 0;
        if (mDbUtils != null && uid != null ) {
            try {
                ret = mDbUtils.count(Selector.from(DubbingArt.class).where("uid", "=", uid));//查询配音数量
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public long getDubbingArtLocalCount(String uid) {
        long ret = 0;
        if (mDbUtils != null && uid != null ) {
            try {
                // Counts only this user's rows whose art_id is 0, which are the same local works
                // that findAllDubbingArtLocalList returns for all users.
                ret = mDbUtils.count(Selector.from(DubbingArt.class).
                        where("uid", "=", uid).and("art_id", "=", "0"));//查询本地上传音频配音数量
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    @Override
    public List<DubbingArt> findAllDubbingArtLocalList() {
        List<DubbingArt> ret = null;
        if (mDbUtils != null) {
            try {
                ret = mDbUtils.findAll(Selector.from(DubbingArt.class).
                        where("art_id", "=", 0));//查询本地配音list
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    @Override
    public boolean deleteDubbingArtNotLocal() {
        boolean ret = false;
        if (mDbUtils != null) {
            try {
                // Removes every row with a non-zero art_id and leaves only the local works.
                mDbUtils.delete(DubbingArt.class,
                        WhereBuilder.b("art_id", "!=", 0));
                ret = true;
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
	
}
