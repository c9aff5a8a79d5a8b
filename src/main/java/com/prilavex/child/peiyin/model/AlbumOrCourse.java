/*
 * Wraps either a course or a course album behind one type string, so lists can show and open both
 * the same way. The two factory methods set type together with the matching object. The getters
 * and startActivity then read the album when type equals "album" (ignoring case) and the course
 * for any other value.
 */
package com.prilavex.child.peiyin.model;

import android.content.Context;

import com.prilavex.child.peiyin.CourseAlbum.AlbumActivity;
import com.prilavex.child.peiyin.Room.Course.CourseActivity;
import com.prilavex.child.peiyin.database.course.Course;

import java.io.Serializable;

public class AlbumOrCourse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String type;		//course or album.
	public Course course;
	public CourseAlbum album;
	
	/**
	 * A null type gives null. Any type other than "album" reads course, so the object that matches
	 * type must be set, or this dereferences null.
	 */
	public String getTitle() {
		if (type == null) {
			return null;
		}
		return type.equalsIgnoreCase("album") ? album.album_title : course.title; 
	}
	
	public int getViews() {
		if (type == null) {
			return 0;
		}
		return type.equalsIgnoreCase("album") ?  album.views: course.views;
	}
	
	public String getPic() {
		if (type == null) {
			return null;
		}
		return type.equalsIgnoreCase("album") ? album.pic : course.pic; 
	}

	/**
	 * Chooses the screen with the same "album" test as the getters, and starts AlbumActivity with
	 * the album id or CourseActivity with the course id.
	 */
	public static void startActivity(Context context, AlbumOrCourse aoc) {
		if (aoc.type.equalsIgnoreCase("album")) {
			context.startActivity(AlbumActivity.createIntent(context, aoc.album.id));
		} else {
			context.startActivity(CourseActivity.createIntent(context, aoc.course.getId()));
		}
	}

	/**
	 * Example: passing a course gives type "course" and leaves album null.
	 */
	public static AlbumOrCourse createAlbumOrCourseFromCourse(Course course) {
		AlbumOrCourse albumOrCourse = new AlbumOrCourse();
		albumOrCourse.type = "course";
		albumOrCourse.course = course;
		return albumOrCourse;
	}

	public static AlbumOrCourse createAlbumOrCourseFromAlbum(CourseAlbum album) {
		AlbumOrCourse albumOrCourse = new AlbumOrCourse();
		albumOrCourse.type = "album";
		albumOrCourse.album = album;
		return albumOrCourse;
	}
}
