/*
 * Binds one FZICourseVideo card like the other single-video holders, plus a top-right tag label.
 * findView collects the views, including tagView, and sizes the card from the screen width.
 * updateView passes the item to bindCourse, which makes the tag visible for home albums and
 * courses, lets FZCourseTag.showTag fill it, and then sets the title, subtitle and cover. Each
 * method first yields to a Robust patch through changeQuickRedirect.
 */
package com.fz.module.main.homepages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeVideoSingleCourseVH extends BaseViewHolder<FZICourseVideo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView tagView;
    public TextView titleView;
    public TextView subTitleView;
    public ImageView coverView;
    public CardView cardView;

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_video_single;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33561, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = itemView.findViewById(R.id.tv_title);
        subTitleView = itemView.findViewById(R.id.tv_sub_title);
        coverView = itemView.findViewById(R.id.iv_cover);
        cardView = itemView.findViewById(R.id.mCardView);
        // The top-right tag view must be found here, because bindCourse uses it on every bind.
        tagView = itemView.findViewById(R.id.tv_right_top_tag);

        // Sizing happens once per holder, after cardView has been found.
        adjustCardSize();

    }

    @Override
    public void updateView(FZICourseVideo course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 33564, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourse((FZICourseVideo) course, position);
    }

    public void bindCourse(FZICourseVideo course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 33563, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Exact class comparison: only instances of FZHomeWrapper.Album or FZHomeWrapper.Course,
        // not subclasses, switch the tag to visible; other types skip this step.
        if (course.getClass().equals(FZHomeWrapper.Album.class)) {
            tagView.setVisibility(View.VISIBLE);
        } else if (course.getClass().equals(FZHomeWrapper.Course.class)) {
            tagView.setVisibility(View.VISIBLE);
        }
        // Called for every item after the visibility step, so it sees the tag already shown for
        // albums and courses.
        FZCourseTag.showTag(course, tagView);

        titleView.setText(course.getTitle());
        subTitleView.setText(course.getSubTitle());
        ChildImageLoader.getInstance().loadImage(mContext, coverView, course.getCover());
    }

    public void adjustCardSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)cardView.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        int spaceDp = 10;
        int width = CommonHelper.spaceAfterItems(mContext, spaceDp, 3, screenWidth, 2);
        // Height is 95/168 of the width, multiplied first so integer division keeps precision.
        // Width 168 gives 95, and width 50 gives 28.
        int height = 95 * width / 168;
        layoutParams.width = width;
        layoutParams.height = height;
        cardView.setLayoutParams(layoutParams);
    }
}
