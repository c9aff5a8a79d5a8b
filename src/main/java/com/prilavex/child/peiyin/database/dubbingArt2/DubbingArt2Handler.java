/*
 * Wraps an xUtils DbUtils to save, list, count and delete DubbingArt2 rows in table dubbing_art2,
 * and creates the table when constructed. Each method checks mDbUtils for null, prints and
 * swallows DbException, and returns false, 0 or null on failure. Rows whose art_id is 0 count as
 * local works for the local count, the local list and deleteDubbingArt2NotLocal.
 */
package com.prilavex.child.peiyin.database.dubbingArt2;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class DubbingArt2Handler implements IDubbingArt2Handler {
	private DbUtils mDbUtils;

	/**
	 * Uses the given DbUtils at once, so a null argument throws NullPointerException here,
	 * although the later methods check for null.
	 */
	public DubbingArt2Handler(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;

		try {
			// 有就不会创建
			mDbUtils.createTableIfNotExist(DubbingArt2.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils dbUtils) {
		this.mDbUtils = dbUtils;
	}
	
	@Override
	public boolean saveOrUpdateDubbingArt2List(List<DubbingArt2> dubList) {
		boolean ret = false;
		// A null or empty list, or no database, returns false without any write.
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
	public List<DubbingArt2> findAllDubbingArt2List() {
		List<DubbingArt2> ret = null;
		if (mDbUtils != null) {
			try {
				ret = mDbUtils.findAll(DubbingArt2.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	@Override
	public boolean deleteDubbingArt2ById(int id) {
		boolean ret = false;
		if (mDbUtils != null) {
			try {
				// Matches column id, the primary key _id, and not the work id in art_id. The
				// method returns true whenever the statement runs, whether or not a row matched.
				mDbUtils.delete(DubbingArt2.class,
						WhereBuilder.b("id", "=", id));
				ret = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	@Override
	public boolean saveOrUpdateDubbingArt2(DubbingArt2 dubbingArt) {
		boolean ret = false;
		// Unlike DubbingArtHandler, this method does not derive the row key from id, so the caller
		// must set _id; objects left at the default 0 all carry the same key.
		if (mDbUtils != null && dubbingArt != null) {
			try {
				mDbUtils.saveOrUpdate(dubbingArt);
				ret = true;
			} catch (DbException e) {
				e.printStackTrace();
				ret = false;
			}
		}
		return ret;
	}
	
	@Override
    public long getDubbingArt2Count(String uid) {
        long ret = 0;
        if (mDbUtils != null && uid != null ) {
            try {
                ret = mDbUtils.count(Selector.from(DubbingArt2.class).where("uid", "=", uid));//查询配音数量
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public long getDubbingArt2LocalCount(String uid) {
        long ret = 0;
        if (mDbUtils != null && uid != null ) {
            try {
                // Counts this user's rows with art_id 0, the local works that
                // findAllDubbingArt2LocalList returns for all users.
                ret = mDbUtils.count(Selector.from(DubbingArt2.class).
                        where("uid", "=", uid).and("art_id", "=", "0"));//查询本地上传音频配音数量
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    @Override
    public List<DubbingArt2> findAllDubbingArt2LocalList() {
        List<DubbingArt2> ret = null;
        if (mDbUtils != null) {
            try {
                ret = mDbUtils.findAll(Selector.from(DubbingArt2.class).
                        where("art_id", "=", 0));//查询本地配音list
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    @Override
    public boolean deleteDubbingArt2NotLocal() {
        boolean ret = false;
        if (mDbUtils != null) {
            try {
                // Deletes every row whose art_id is non-zero, leaving only local works.
                mDbUtils.delete(DubbingArt2.class,
                        WhereBuilder.b("art_id", "!=", 0));
                ret = true;
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
	
}
