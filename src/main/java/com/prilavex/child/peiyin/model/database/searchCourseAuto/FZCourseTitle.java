/*
 * Maps one searched course name to a stored row holding an internal id, the course id and the
 * title; SearchCourseAutoHandler inserts these rows and looks them up by title.
 */
package com.prilavex.child.peiyin.model.database.searchCourseAuto;

import com.lidroid.xutils.db.a.b_2;
import com.lidroid.xutils.db.a.e;
import com.lidroid.xutils.db.a.h;

/**
 * 搜索的课程名称
 */
@h(a = "search_course")
public class FZCourseTitle
{

	public static final String TABLE_NAME = "FZCourseTitle";

	public static final String COURSE_ID = "course_id";

	public static final String COLUMN_TITLE = "title";
	@e(a = "id")
	private int _id;
	@b_2(a = COURSE_ID)
	public long id;
	@b_2(a = COLUMN_TITLE)
	public String title;

}
