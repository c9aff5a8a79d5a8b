/*
 * Fills one course card: findView looks up the cover, title and star row and sizes the cover from
 * the screen width, and updateView sets the padding, stars, title and cover for each bound item.
 * updateView relies on the view fields that findView assigns.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.MainCourseCover;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

//课程介绍
public class MainCourseDetailVH<D extends MainCourseCover> extends FZBaseViewHolder<D> {
    public ImageView coverImage;
    public TextView titleView;
    public LinearLayout starLayout;


    @Override
    public void findView(View inflaterView) {

        coverImage = inflaterView.findViewById(R.id.img_cover);
        titleView = inflaterView.findViewById(R.id.tv_course_title);
        starLayout = inflaterView.findViewById(R.id.layout_star);

        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        // The height is 98/375 of the screen width, and the width keeps a 186:98 ratio, with
        // integer division truncating both. For example, a 750px-wide screen gives a height of 196
        // and a width of 372.
        int height = FZUtils.getScreenWidth(mContext) * 98 / 375;
        int width = height * 186 / 98;
        params.width = width;
        params.height = height;
        coverImage.setLayoutParams(params);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_main_course_detail;
    }

    @Override
    public void updateView(D mainCourseCover, int position) {

        //第一条的话 左边有30的padding
        if (position == 0) {
            mItemView.setPadding(FZUtils.dpToPx(mContext,30), 0, FZUtils.dpToPx(mContext, 30), 0);
        }else{
            // Every other item gets only the right padding, so the 30dp gap between cards stays
            // the same. The padding is set in both branches because a recycled holder may have
            // been bound at position 0 before.
            mItemView.setPadding(0, 0, FZUtils.dpToPx(mContext, 30), 0);
        }

        // The old stars are cleared first; otherwise a reused holder would add four more stars on
        // each bind.
        starLayout.removeAllViews();
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FZUtils.dpToPx(mContext,18), FZUtils.dpToPx(mContext,18));
            imageView.setLayoutParams(layoutParams);

            // A star count of 2 gives two coloured stars and then two grey ones. A count of 4 or
            // more colours all four, and 0 or less leaves all four grey.
            if (i < mainCourseCover.getStarCount()) {
                imageView.setImageResource(R.drawable.module_studypark_report_star);
            } else {
                imageView.setImageResource(R.drawable.module_studypark_report_star_gray);
            }

            starLayout.addView(imageView);
        }


        titleView.setText(mainCourseCover.getTitle());
        // The cover is loaded with 3dp rounded corners.
        ChildImageLoader.getInstance().loadRoundImage(mContext,coverImage, mainCourseCover.getCover(), FZUtils.dpToPx(mContext, 3));
    }
}
