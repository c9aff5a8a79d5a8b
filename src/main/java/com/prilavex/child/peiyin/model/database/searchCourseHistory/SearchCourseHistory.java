/*
 * Stores one search history entry: an internal id, the owning user's id, the searched course name
 * and a time kept as text. SearchCourseHistoryHandler builds its queries on the uid, name and time
 * column names given here, so renaming them means changing those queries too.
 */
package com.prilavex.child.peiyin.model.database.searchCourseHistory;

import com.lidroid.xutils.db.a.b_2;
import com.lidroid.xutils.db.a.e;
import com.lidroid.xutils.db.a.h;
import com.lidroid.xutils.db.a.j;

import java.io.Serializable;

/**
 * 搜索历史，每个用户的搜索历史要分开
 * 
 */

@h(a = "search_course_history")
public class SearchCourseHistory implements Serializable
{

	private static final long serialVersionUID = 1L;

	@e(a = "id")
	@j
	private int _id;

	@b_2(a = "uid") //用户id
	private int _uid;

	@b_2(a = "name") //课程名
	@j
	private String _name;
	
	@b_2(a = "time") //时间
	private String _time;


	public int get_id()
	{
		return _id;
	}

	public void set_id(int _id)
	{
		this._id = _id;
	}

	public int get_uid() {
		return _uid;
	}

	public void set_uid(int _uid) {
		this._uid = _uid;
	}

	public String get_name()
	{
		return _name;
	}

	public void set_name(String _name)
	{
		this._name = _name;
	}

	public String get_time() {
		return _time;
	}

	public void set_time(String _time) {
		this._time = _time;
	}
	
}
