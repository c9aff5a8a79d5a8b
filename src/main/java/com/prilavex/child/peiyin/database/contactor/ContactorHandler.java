/*
 * Reads and writes Contactor rows through an xUtils DbUtils handle, creating the table in the
 * constructor. Every method first checks that the handle is set and that its id, name or argument
 * is non-empty or non-null; if not, it does nothing or returns null. Database errors are caught,
 * so callers see null or no change instead of an exception.
 */
package com.prilavex.child.peiyin.database.contactor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ContactorHandler implements IContactorHandler {
	private DbUtils mDbUtils;

	public ContactorHandler(DbUtils db) {
		mDbUtils = db;
		try {
			mDbUtils.createTableIfNotExist(Contactor.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils db) {
		mDbUtils = db;
	}

	@Override
	public List<Contactor> findContactorList(String name) {
		List<Contactor> contactorList = null;
		// Returns the account's contacts sorted on createTime, or null on bad input or error.
		if (mDbUtils != null && !isEmpty(name)) {
			try {
				contactorList = mDbUtils.findAll(Selector.from(Contactor.class)
						.where("accountName", "=", name).orderBy("createTime", true));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return contactorList;
	}

	@Override
	public Contactor findContactor(String id) {
		Contactor c = null;
		if (mDbUtils != null && !isEmpty(id)) {
			try {
				// Null when no row has this id, as well as on failure.
				c = mDbUtils.findById(Contactor.class, id);
			} catch (DbException e) {
			}
		}
		return c;
	}

	@Override
	public void saveOrUpdateContactor(Contactor contactor) {
		if (mDbUtils != null && contactor != null) {
			try {
				mDbUtils.saveOrUpdate(contactor);
			} catch (DbException e) {
			}
		}
	}

	@Override
	public void updateContactorState(String id, int state) {
		if (mDbUtils != null && !isEmpty(id)) {
			try {
				// Writes the given value into the isUpdate column of the matching row.
				mDbUtils.execNonQuery(new SqlInfo("update Contactor set isUpdate = " + state + " where id=?", id));
			} catch (DbException e) {
			}
		}
	}

	@Override
	public void updateContactorUnreadCount(String id, int unreadCount) {
		if (mDbUtils != null && !isEmpty(id)) {
			try {
				mDbUtils.execNonQuery(new SqlInfo("update Contactor set unreadCount = " + unreadCount + " where id=?", id));
			} catch (DbException e) {
			}
		}
	}

	@Override
	public void clearContactor(String id) {
		if (mDbUtils != null && !isEmpty(id)) {
			try {
				// Empties the row's content and resets state and unreadCount to 0 but keeps the
				// row, unlike deleteContactor.
				mDbUtils.execNonQuery(new SqlInfo("update Contactor set content = '', state = 0, unreadCount = 0 where id=?", id));
			} catch (DbException e) {
			}
		}
	}

	/**
	 * Whitespace-only strings count as non-empty here.
	 */
	private boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	@Override
	public void deleteContactor(String id) {
		if (mDbUtils != null && !isEmpty(id)) {
			try {
				mDbUtils.deleteById(Contactor.class, id);
			} catch (DbException e) {
			}
		}
	}

	@Override
	public void saveOrUpdateContactorList(List<Contactor> contacotrList) {
		if (mDbUtils != null && contacotrList != null) {
			try {
				mDbUtils.saveOrUpdateAll(contacotrList);
			} catch (DbException e) {
			}
		}
	}
}
