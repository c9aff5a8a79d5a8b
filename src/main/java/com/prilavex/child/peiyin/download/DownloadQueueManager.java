/*
 * Keeps two static queues of courses keyed by id. downloadingcourses holds the active download
 * and, through canInsertInDownloadQueue, never more than one. willdownloadcourses is a
 * LinkedHashMap holding waiting courses in arrival order, so getFirstCourseFromWillDownloadQueue
 * returns the oldest. Adding a course to the waiting queue sets download_state 3, and removing it
 * sets 0; both broadcast the course. The state lives in static fields and is shared by every
 * caller in the process.
 */
package com.prilavex.child.peiyin.download;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.database.course.Course;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadQueueManager {
	private static HashMap<Long, Course> downloadingcourses = new HashMap<Long, Course>();

	public static boolean isCourseInDownloadQueue(long courseid) {
		return downloadingcourses.containsKey(courseid);
	}

	public static Course getCourseByCourseIdFromDownloadQueue(long courseid) {
		return downloadingcourses.get(Long.valueOf(courseid));
	}

	private static boolean canInsertInDownloadQueue() {
		// size < 1 caps the active queue at one course.
		return downloadingcourses.size() < 1;
	}

	public static boolean addCourseToDownloadQueue(Course helper) {
		boolean isdownload = false;
		if (canInsertInDownloadQueue()) {
			downloadingcourses.put(helper.id,helper);
			isdownload = true;
		} else {
			// A full active queue sends the course to the waiting queue, and the caller gets
			// false.
			addCourseToWillDownloadQueue(helper);
			isdownload = false;
		}
		return isdownload;
	}

	public static void removeCourseFromDownloadQueue(Course helper) {
		downloadingcourses.remove(helper.id);
	}

	public static void clearDownloadQueue() {
		downloadingcourses.clear();
	}

	/**
	 * Re-adding an id that is already waiting replaces the Course but keeps its original place in
	 * the order.
	 */
	private static HashMap<Long, Course> willdownloadcourses = new LinkedHashMap<Long, Course>();

	public static boolean isCourseInWillDownloadQueue(long courseid) {
		return willdownloadcourses.containsKey(courseid);
	}

	public static Course getCourseByCourseIdFromWillDownloadQueue(long courseid) {
		return willdownloadcourses.get(courseid);
	}

	public static void addCourseToWillDownloadQueue(Course helper) {
		helper.download_state = 3;
		willdownloadcourses.put(helper.id,helper);
		sendBroadCast(helper);
	}

	public static void removeCourseFromWillDownloadQueue(Course helper) {
		helper.download_state = 0;
		willdownloadcourses.remove(helper.id);
		sendBroadCast(helper);
	}

	private static void clearWillDownloadQueue() {
		willdownloadcourses.clear();
	}

	public static Course getFirstCourseFromWillDownloadQueue() {
		// Returns the oldest waiting course without removing it, or null when none is waiting.
		return !willdownloadcourses.isEmpty() ? willdownloadcourses.values().iterator().next() : null;
	}

	/**
	 * Drops each course from both queues by id without changing its state or sending a broadcast.
	 */
	public static void removeDownloadCourse(List<Course> courseList) {
		for(Course course : courseList){
			downloadingcourses.remove(course.id);
			willdownloadcourses.remove(course.id);
		}
	}
	
	private static void clearAll(){
		clearDownloadQueue();
		clearWillDownloadQueue();
	}
	
	private static void sendBroadCast(Course course){
		BroadCastReceiverUtil.sendBroadcast(IShowDubbingApplication.getInstance().getContext(),"com.welvonor.peiyin.download","Course",course);
	}
}
