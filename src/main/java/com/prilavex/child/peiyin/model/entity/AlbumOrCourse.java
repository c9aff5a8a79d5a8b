/*
 * Wraps either a course or an album behind one type string so lists can treat both alike. Every
 * getter checks type first: null gives a neutral value, "album" in any letter case reads the
 * album, and any other value reads the course. The factory methods set type and the matching field
 * together. The startActivity methods use the same test to pick which Navigator screen opens.
 */
package com.prilavex.child.peiyin.model.entity;

import android.content.Context;

import com.prilavex.child.peiyin.navigation.Navigator;

import java.io.Serializable;

/**
 * 处理课程与合辑的实体类
 *
 */
public class AlbumOrCourse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String type;
	public com.prilavex.child.peiyin.model.database.course.Course course;
	public CourseAlbum album;
	private int is_vip;

	/**
	 * 是否为vip内容
	 */
	public boolean isVip() {
		// With type null this returns false; otherwise the field matching type must be non-null,
		// because it is dereferenced without a check.
		return type == null ? false : type
				.equalsIgnoreCase("album") ? album
				.isVip() : course.isVip();
	}

	/**
	 * 是否需要购买
	 */
	public boolean isNeedBuy() {
		// Starts true but each branch below overwrites it, so the result depends only on type and
		// is_needbuy.
		boolean flag = true;
		// A null type means nothing to buy; otherwise any is_needbuy of 1 or more counts, so 2
		// gives true and 0 gives false.
		if (type == null)
			flag = false;
		else if (type.equalsIgnoreCase("album"))
			flag = album.is_needbuy >= 1;
		else
			flag = course.is_needbuy >= 1;
		return flag;

	}

	/**
	 * 是否为分级课程
	 */
	public boolean isStrate() {
		// Only albums can be graded; a course always yields false here.
		return type == null ? false : type
				.equalsIgnoreCase("album") ? album
				.isStrate() : false;
	}

	/**
	 * Returns album_title for an album and title for a course; null type gives null.
	 */
	public String getTitle() {
		return type == null ? null : type
				.equalsIgnoreCase("album") ? album.album_title
				: course.title;
	}

	/**
	 * A null type gives 0 views.
	 */
	public int getViews() {
		return type == null ? 0 : type
				.equalsIgnoreCase("album") ? album.views
				: course.views;
	}

	/**
	 * Picks pic from the album or the course by the same type test; null type gives null.
	 */
	public String getPic() {
		return type == null ? null : type
				.equalsIgnoreCase("album") ? album.pic
				: course.pic;
	}

	/**
	 * 启动课程或者合辑的详情页
	 * 
	 * @param context
	 * @param albumOrCourse
	 */
	public static void startActivity(Context context, AlbumOrCourse albumOrCourse) {
		// Unlike the getters, this dereferences type with no null check, so type must be set; an
		// album opens by its id and anything else by the course id.
		if (albumOrCourse.type.equalsIgnoreCase("album")) {
			Navigator.getInstance().openAlbum(context, albumOrCourse.album.id);
		} else
			Navigator.getInstance().openCourse(context, albumOrCourse.course.getId());
	}

	/**
	 * 启动课程或合辑的详情页
	 * 
	 * @param context
	 * @param albumOrCourse
	 * @param from
	 *            从哪里来
	 * @param isShowed
	 */
	public static void startActivity(Context context,
			AlbumOrCourse albumOrCourse, String from,
			boolean isShowed, int fromAction) {
		// Albums always open through openAlbumFrom with from, isShowed and fromAction passed on;
		// courses branch on isShowed below.
		if (albumOrCourse.type.equalsIgnoreCase("album")) {
			Navigator.getInstance().openAlbumFrom(context,
					from, albumOrCourse.album.id,
					isShowed, fromAction);
		} else {
			// When isShowed is true the whole course object is handed over and from and fromAction
			// are not used; otherwise only the course id and fromAction are passed.
			if (isShowed) {
				Navigator.getInstance().openShowedCourse(
						context, albumOrCourse.course);
			} else {
				Navigator.getInstance().openCourseFrom(context, albumOrCourse.course.getId(),fromAction);
			}
		}

	}

	/**
	 * Sets type to "course" so every getter and startActivity reads the course field.
	 */
	public static AlbumOrCourse createAlbumOrCourseFromCourse(
			com.prilavex.child.peiyin.model.database.course.Course course) {
		AlbumOrCourse albumOrCourse = new AlbumOrCourse();
		albumOrCourse.type = "course";
		albumOrCourse.course = course;
		return albumOrCourse;

	}

	/**
	 * Sets type to "album" so every getter and startActivity reads the album field.
	 */
	public static AlbumOrCourse createAlbumOrCourseFromAlbum(CourseAlbum album) {
		AlbumOrCourse albumOrCourse = new AlbumOrCourse();
		albumOrCourse.type = "album";
		albumOrCourse.album = album;
		return albumOrCourse;
	}
}
