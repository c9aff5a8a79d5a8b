/*
 * Contract for per-user course storage that CourseHandler fulfils over DbUtils; saveOrUpdateCourse
 * is the only method that declares DbException, and setDbUtils replaces the database handle.
 */
package com.prilavex.child.peiyin.database.course;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public interface ICourseHandler{
	public void setDbUtils(DbUtils db);
	public boolean saveOrUpdateCourseList(List<Course> courseList);
	public List<Course> findAllCourseList(String uid);
	public List<Course> findAllCourseListByPartName(String uid, String name);
	public List<Course> findAllCourseByCourseId(String uid, String courseId);
	public boolean deleteCourseByCourseId(String uid, String courseId);
	public boolean saveOrUpdateCourse(Course course) throws DbException;
	public void dropTableCourse();
	public long getCountCourse();
}
