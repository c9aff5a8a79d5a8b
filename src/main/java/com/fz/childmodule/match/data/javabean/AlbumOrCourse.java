/*
 * Wraps either a course album or a single course under one type tag, so callers read id, title,
 * views and picture without checking which is held. The factory methods set the tag to "album" or
 * "course" together with the matching field, and each getter branches on that tag.
 */
package com.fz.childmodule.match.data.javabean;

import android.content.Context;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class AlbumOrCourse implements Serializable, IKeep {
    public String type;
    public CourseAlbum album;
    public Course course;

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

    public static void startActivity(Context context, AlbumOrCourse albumOrCourse) {
        FZToast.showShortToast(context, "startActivity");
    }

    /**
     * A null type returns null. Any tag other than "album" (case-insensitive) reads from course,
     * so the field matching the tag must be set. Appending "" turns the numeric id into text, e.g.
     * 42 becomes "42".
     */
    public String getId() {
        if (type == null) {
            return null;
        }
        if (type.equalsIgnoreCase("album")) {
            return album.id + "";
        } else {
            return course.id + "";
        }
    }

    public String getTitle() {
        if (type == null) {
            return null;
        }
        if (type.equalsIgnoreCase("album")) {
            return album.album_title;
        } else {
            return course.title;
        }
    }

    /**
     * Returns 0 when no type is set. Otherwise it follows the same album-or-course branch as the
     * other getters.
     */
    public int getViews() {
        if (type == null) {
            return 0;
        }
        if (type.equalsIgnoreCase("album")) {
            return album.views;
        } else {
            return course.views;
        }
    }

    public String getPic() {
        if (type == null) {
            return null;
        }
        if (type.equalsIgnoreCase("album")) {
            return album.pic;
        } else {
            return course.pic;
        }
    }

}
