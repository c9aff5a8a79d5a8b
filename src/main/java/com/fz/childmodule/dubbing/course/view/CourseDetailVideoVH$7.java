/*
 * Forwards a click to the holder's listener as a next-album request for the course captured at
 * construction, doing nothing while that holder's listener is null.
 */
package com.fz.childmodule.dubbing.course.view;

import android.view.View;

import com.fz.childmodule.dubbing.course.model.CourseDetail;

public class CourseDetailVideoVH$7 implements View.OnClickListener {
    public final CourseDetailVideoVH vh;
    public final CourseDetail courseDetail;

    public CourseDetailVideoVH$7(CourseDetailVideoVH vh, CourseDetail detail) {
        this.vh = vh;
        courseDetail = detail;
    }

    @Override
    public void onClick(View v) {

        if (vh.listener != null) {
            vh.listener.onNextAlbumClick(courseDetail);
        }
    }
}
