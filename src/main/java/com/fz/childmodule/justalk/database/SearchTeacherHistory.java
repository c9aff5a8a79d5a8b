/*
 * xUtils table mapping for teacher search history: each row stores an id, the searched name, a
 * time string and a user id, with column names given by the annotations.
 */
package com.fz.childmodule.justalk.database;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@Table(name = "search_teacher_history")
public class SearchTeacherHistory implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id(column = "id")
	@Unique
	private int _id;
	/**
	 * The name column is not unique here, so the same search text can be stored in more than one
	 * row.
	 */
	@Column(column = "name")
	private String _name;
	@Column(column = "time")
	private String _time;
	@Column(column = "uid")
	private int _uid;

	public int get_id() {
		return _id;
	}

	public String get_name() {
		return _name;
	}

	public String get_time() {
		return _time;
	}

	public int get_uid() {
		return _uid;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public void set_time(String _time) {
		this._time = _time;
	}

	public void set_uid(int _uid) {
		this._uid = _uid;
	}
}
