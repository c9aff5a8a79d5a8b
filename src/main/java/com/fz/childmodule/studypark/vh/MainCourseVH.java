/*
 * Binds one main-course card: findView caches the cover, text and label views, and updateView
 * fills them from the bound course. It loads the rounded cover, formats the buy count, course
 * count and price through string resources, shows the bought label only for owned courses and
 * strikes through the price.
 */
package com.fz.childmodule.studypark.vh;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.MainCourse;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

//主课程
public class MainCourseVH<D extends  MainCourse> extends FZBaseViewHolder<D> {
    public ImageView coverImage;
    public TextView titleView;
    public TextView subTitleView;
    public TextView buyCountView;
    public TextView courseCountView;
    public TextView alreadyBoughtView;
    public TextView priceView;


    @Override
    public void findView(View inflaterView) {
        coverImage = inflaterView.findViewById(R.id.img_cover);
        titleView = inflaterView.findViewById(R.id.tv_title);
        subTitleView = inflaterView.findViewById(R.id.tv_sub_title);
        buyCountView = inflaterView.findViewById(R.id.tv_buy_count);
        courseCountView = inflaterView.findViewById(R.id.tv_course_count);
        alreadyBoughtView = inflaterView.findViewById(R.id.tv_already_bought);
        priceView = inflaterView.findViewById(R.id.tv_price);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_main_course;
    }

    @Override
    public void updateView(D mainCourse, int position) {
        // The cover is loaded with 3dp rounded corners, the same radius as the course detail card.
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, mainCourse.getCover(), FZUtils.dpToPx(mContext, 3));
        titleView.setText(mainCourse.getTitle());
        subTitleView.setText(mainCourse.getSubTitle());
        // Both counts are format arguments of string resources, so the number layout and wording
        // come from the resources.
        buyCountView.setText(mContext.getString(R.string.module_studypark_d_buy_count, mainCourse.getBuyCount()));
        courseCountView.setText(mContext.getString(R.string.module_studypark_d_course_count, mainCourse.getCourseCount()));
        // GONE removes the label from the layout, so it takes no space when the course is not
        // bought.
        alreadyBoughtView.setVisibility(mainCourse.isAlreadyBought()? View.VISIBLE: View.GONE);
        priceView.setText(mContext.getString(R.string.module_studypark_mormal_price_s, mainCourse.getPrice()));
        // setFlags replaces the paint's whole flag set with the strike-through flag alone rather
        // than adding that flag. It runs on every bind, so the price is always shown struck
        // through.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
