/*
 * Contract for storing Contactor records, keyed by a String id and grouped by account name;
 * ContactorHandler implements it over DbUtils, and setDbUtils lets callers swap the database
 * handle.
 */
package com.prilavex.child.peiyin.database.contactor;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public interface IContactorHandler {

	public abstract void setDbUtils(DbUtils db);

	public abstract List<Contactor> findContactorList(String accountName);

	public abstract Contactor findContactor(String id);

	public abstract void saveOrUpdateContactor(Contactor contactor);

	public abstract void updateContactorState(String id, int state);

	public abstract void updateContactorUnreadCount(String id, int unreadCount);

	public abstract void clearContactor(String id);

	public abstract void deleteContactor(String id);
	
	public abstract void saveOrUpdateContactorList(List<Contactor> contactorList);
}
