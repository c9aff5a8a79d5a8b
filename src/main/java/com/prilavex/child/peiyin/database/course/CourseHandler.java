/*
 * Stores and queries Course rows through an xUtils DbUtils handle, creating the table in the
 * constructor. Lookups and the delete are scoped to one user through the user_id column, while
 * getCountCourse reads the user from the NetInterface singleton instead of a parameter. Failures
 * are caught and turned into false, null or 0, so callers test the return value rather than
 * catching.
 */
package com.prilavex.child.peiyin.database.course;

import android.content.Context;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.view.CLog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class CourseHandler implements ICourseHandler{
	private DbUtils mDbUtils;
	private static final String TAG = "CourseHandler";
	public CourseHandler(DbUtils db, Context ctx) {
		this.mDbUtils = db;
		try {
			mDbUtils.createTableIfNotExist(Course.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDbUtils(DbUtils db) {
		this.mDbUtils = db;
	}
	
	/**
	 * 更新课程列表
	 * @param courseList
	 * @return
	 */
	@Override
	public boolean saveOrUpdateCourseList(List<Course> courseList){
		
		boolean result = false;
		try {
			// An empty or null list returns false without touching the database.
			if(mDbUtils == null || courseList == null || courseList.isEmpty())
				return false;
			// Any exception, not only DbException, leaves result false.
			mDbUtils.saveOrUpdateAll(courseList);
			result = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 查询所有的课程
	 * @param uid
	 * @return
	 */
	@Override
	public List<Course> findAllCourseList(String uid){
		List<Course> courseList = null;
		if(mDbUtils != null && uid != null && !uid.isEmpty()){
			try {
				// Sorted on create_time; uid is compared against user_id as given.
				courseList = mDbUtils.findAll(Selector.from(Course.class).where("user_id", "=", uid).orderBy("create_time", true));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return courseList;
	}
	
	/**
	 * 根据普通查询条件查询课程列表
	 * @param uid
	 * @param name
	 * @return
	 */
	@Override
	public List<Course> findAllCourseListByPartName(String uid, String name){
		List<Course> courseList = null;
		if(mDbUtils != null && uid != null && !uid.isEmpty()){
			try {
				// The name is wrapped for a substring match: "cat" becomes "%cat%", which matches
				// a title such as "My Cat Story" because SQLite LIKE ignores ASCII case.
				courseList = mDbUtils.findAll(Selector.from(Course.class).where("user_id", "=", uid).and("title", "like", "%" + name + "%").orderBy("create_time", true));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return courseList;
	}
	
	/**
	 * 根据课程id查询课程详细信息
	 * @param uid
	 * @param courseId
	 * @return
	 */
	@Override
	public List<Course> findAllCourseByCourseId(String uid, String courseId){
		List<Course> courseList = null;
		if(mDbUtils != null && uid != null && !uid.isEmpty() && courseId != null && !courseId.isEmpty()){
			try {
				// Matches on course_id, not on the table key _id.
				courseList = mDbUtils.findAll(Selector.from(Course.class).where("user_id", "=", uid).and(WhereBuilder.b("course_id", "=", courseId )));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return courseList;
	}
	
	/**
	 * 根据课程id删除某个课程
	 * @param uid
	 * @param courseId
	 * @return
	 */
	@Override
	public boolean deleteCourseByCourseId(String uid, String courseId){
		boolean result = false;
		if(mDbUtils != null && uid != null && !uid.isEmpty()){
			try {
				// Returns true whenever no exception occurs, even if no row matched.
				mDbUtils.delete(Course.class, WhereBuilder.b("user_id","=",uid).and("course_id", "=", courseId));
				result = true;
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 增加或更新对应课程
	 * @param course	
	 * @throws DbException
	 * @return
	 */
	public boolean saveOrUpdateCourse(Course course) throws DbException{
		// DbException and the SQLite exceptions are caught and logged, so those failures show up
		// as false.
		boolean isSuccess = false;
		if(mDbUtils!=null && course!=null){
			try {
				mDbUtils.saveOrUpdate(course);
				isSuccess = true;
			} catch (DbException e) {
				CLog.e(TAG, "saveOrUpdateCourse DbException");
				e.printStackTrace();
			} catch (SQLiteFullException e) {
				CLog.e(TAG, "saveOrUpdateCourse SQLiteFullException");
				e.printStackTrace();
			} catch (SQLiteDiskIOException e) {
				CLog.e(TAG, "saveOrUpdateCourse SQLiteDiskIOException");
				e.printStackTrace();
			} catch (SQLiteException e) {
				CLog.e(TAG, "saveOrUpdateCourse SQLiteException");
				e.printStackTrace();
			}
		}
		
		return isSuccess;
	}
	
	/**
	 * 清除缓存
	 */
	public void dropTableCourse(){
		if(mDbUtils!=null){
			try {
				// Drops the whole table, so rows of every user are gone, not just the current
				// one's.
				mDbUtils.dropTable(Course.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 统计当前用户总共有多少个课程
	 * @return
	 */
	public long getCountCourse(){
		long number = 0;
		if(mDbUtils!=null){
			try {
				// Counts rows for the uid held by NetInterface at call time.
				number = mDbUtils.count(Selector.from(Course.class).where("user_id","=", NetInterface.getInstance().getUid()));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		return number;
	}
}
