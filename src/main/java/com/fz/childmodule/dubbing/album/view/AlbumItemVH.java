/*
 * Binds one course record into an album list row: cover image, title, description, view count,
 * duration, difficulty stars, a top-right tag and an explanation badge. The untyped updateView
 * casts its data to CourseDetail and hands it to the typed overload. That overload stores the
 * course in a field and switches the row between a selected and an unselected look. The @BindView
 * fields are filled by AlbumItemVH_ViewBinding, which looks each one up by id.
 */
package com.fz.childmodule.dubbing.album.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.utils.TimeUtils;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;

public class AlbumItemVH extends ModuleBaseViewHolder {

    @BindView(R2.id.imgBg)
    public RoundImageView imgBg;
    @BindView(R2.id.bgLastSelectShadow)
    public AppCompatImageView bgLastSelectShadow;
    @BindView(R2.id.ivPlayIcon)
    public AppCompatImageView ivPlayIcon;
    @BindView(R2.id.textViews)
    public TextView textViews;
    @BindView(R2.id.textTime)
    public TextView textTime;
    @BindView(R2.id.textTitle)
    public TextView textTitle;
    @BindView(R2.id.mIsExplain)
    public ImageView mIsExplain;
    @BindView(R2.id.textSubTitle)
    public TextView textSubTitle;
    @BindView(R2.id.tv_right_top_tag)
    public TextView textRightTopTag;
    @BindView(R2.id.ratingBar)
    public RatingBar ratingBar;
    @BindView(R2.id.tvLevelTip)
    public AppCompatTextView tvLevelTip;

    /**
     * Set on each non-null update to the course now shown in the row.
     */
    public CourseDetail course;
    /**
     * Defaults to false, so the view-count text is hidden unless the owner sets this to true
     * before updateView runs.
     */
    public boolean showViews;

    public AlbumItemVH() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_album_item;
    }

    @Override
    public void updateView(Object data, int position) {
        CourseDetail course = (CourseDetail) data;
        updateView(course, position);
    }

    public void updateView(CourseDetail course, int position) {
        // A null course returns at once and leaves every view as it was last bound.
        if (course == null) return;
        // The tag view is made visible first, and FZCourseTag.setCourseTag then fills it from the
        // course.
        textRightTopTag.setVisibility(View.VISIBLE);
        FZCourseTag.setCourseTag(course, textRightTopTag);
        this.course = course;
        ChildImageLoader.getInstance().loadImage(mContext, imgBg, this.course.pic);
        textTitle.setText(this.course.getTitle());
        textSubTitle.setText(this.course.description);
        textViews.setText(FZUtils.formatCount(course.views));
        // duration is in seconds, and multiplying by 1000L does the sum in long milliseconds: 90
        // becomes 90000, and large values cannot overflow an int.
        textTime.setText(TimeUtils.formatTime(course.duration * 1000L));
        // dif_level is halved for the star rating, so a level of 7 gives 3.5 stars.
        ratingBar.setRating(this.course.dif_level / 2.0f);

        if (!showViews) textViews.setVisibility(View.GONE);

        // A selected course shows the shadow overlay and the play icon and tints the title,
        // subtitle and level tip with m_dub_cl_c2. Otherwise both are hidden and the texts take
        // the c3 colours.
        if (this.course.isSelected) {
            bgLastSelectShadow.setVisibility(View.VISIBLE);
            ivPlayIcon.setVisibility(View.VISIBLE);
            textTitle.setTextColor(mContext.getResources().getColor(R.color.m_dub_cl_c2));
            textSubTitle.setTextColor(mContext.getResources().getColor(R.color.m_dub_cl_c2));
            tvLevelTip.setTextColor(mContext.getResources().getColor(R.color.m_dub_cl_c2));
        } else {
            bgLastSelectShadow.setVisibility(View.GONE);
            ivPlayIcon.setVisibility(View.GONE);
            textTitle.setTextColor(mContext.getResources().getColor(R.color.c3));
            textSubTitle.setTextColor(mContext.getResources().getColor(R.color.m_dub_cl_c3));
            tvLevelTip.setTextColor(mContext.getResources().getColor(R.color.m_dub_cl_c3));
        }

        // The explanation badge shows only when is_explain is exactly "1". The isEmpty check also
        // covers a null value.
        if (!TextUtils.isEmpty(this.course.is_explain) && this.course.is_explain.equals("1")){
            mIsExplain.setVisibility(View.VISIBLE);
        } else {
            mIsExplain.setVisibility(View.GONE);
        }
    }

    ;
}
