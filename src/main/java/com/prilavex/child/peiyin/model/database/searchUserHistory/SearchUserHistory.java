/*
 * Holds one search-history entry: a numeric id, the owning user id, the searched name and a time
 * kept as a string, with plain getters and setters. The annotation values on the fields give the
 * names "uid", "name" and "time" that SearchUserHistoryHandler's conditions refer to.
 */
package com.prilavex.child.peiyin.model.database.searchUserHistory;

import com.lidroid.xutils.db.a.b_2;
import com.lidroid.xutils.db.a.e;
import com.lidroid.xutils.db.a.h;
import com.lidroid.xutils.db.a.j;

import java.io.Serializable;

@h(a = "search_user_history")
public class SearchUserHistory implements Serializable
{
	/**
	 * This is a fixed serialization version, so previously serialized instances stay readable only
	 * while it stays unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@e(a = "id")
	@j 
	private int _id;
	@b_2(a = "uid")
	private int _uid;
	@b_2(a = "name")
	@j 
	private String _name;
	@b_2(a = "time")
	private String _time;
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	
	public int get_uid() {
		return _uid;
	}
	public void set_uid(int _uid) {
		this._uid = _uid;
	}
	public String get_name() {
		return _name;
	}
	public void set_name(String _name) {
		this._name = _name;
	}
	
	public String get_time() {
		return _time;
	}
	public void set_time(String _time) {
		this._time = _time;
	}
}
