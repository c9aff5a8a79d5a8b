/*
 * Binds a purchased main course to a list row showing cover, title, subtitle, course count and pay
 * time. findView must run before updateView, because updateView writes to the view fields it
 * fills.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.FZPurchasedMainCourse;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPurchasedMainCourseVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView coverView;
    public TextView titleView, subTitleView, courseCountView, timeView;
    public View lineView;

    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_purchased_main_course;
    }

    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25410, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.coverView = (ImageView) view.findViewById(R.id.img_cover);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
        this.courseCountView = (TextView) view.findViewById(R.id.tv_course_count);
        this.timeView = (TextView) view.findViewById(R.id.tv_time);
        this.lineView = view.findViewById(R.id.view_line);
    }

    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25412, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be an FZPurchasedMainCourse, otherwise the cast throws.
        FZPurchasedMainCourse course = (FZPurchasedMainCourse) data;
        if (!PatchProxy.proxy(new Object[]{course, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25411, new Class[]{FZPurchasedMainCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The separator is hidden on the first row only, so lines appear between rows but
            // never above the list.
            this.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            ChildImageLoader.getInstance().loadImage(this.mContext, this.coverView, course.getCover());
            this.titleView.setText(course.getTitle());
            this.subTitleView.setText(course.getSubTitle());
            // The count is formatted through a string resource that takes it as its single
            // argument.
            this.courseCountView.setText(this.mContext.getString(R.string.module_studypark_d_course_count, new Object[]{Integer.valueOf(course.getCourseCount())}));
            // The pay time is shown as given by the bean, without any formatting here.
            this.timeView.setText(course.getPayTime());
        }
    }
}
