/*
 * Binds one CourseLevelItem to a list row. findView caches the row's views, and updateView then
 * uses those cached fields to fill in the cover, title, duration, lock overlay, action buttons and
 * stars, so findView must run first. Button taps go to the Callback given to the constructor.
 */
package com.fz.childdubbing.weex.loseWeight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.stage.service.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.RatingBar;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;

public class CourseLevelVH extends FZBaseViewHolder {

    public ImageView mImageCover;
    public TextView mTvTime;
    public TextView mTvName;

    public TextView mTvRetry;
    public TextView mTvReport;

    public TextView mTvStudy;

    public RatingBar mRatingBar;

    public ImageView mImageLock;
    public RoundImageView mImageShadow;

    public Callback mCallback;

    /**
     * Every click listener calls this callback, so a null callback only fails once a button is
     * tapped, with a NullPointerException.
     */
    public CourseLevelVH(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void findView(View contentView) {
        mImageCover = contentView.findViewById(R.id.mImageCover);
        mTvTime = contentView.findViewById(R.id.mTvTime);
        mTvName = contentView.findViewById(R.id.mTvName);

        mTvRetry = contentView.findViewById(R.id.mTvRetry);
        mTvReport = contentView.findViewById(R.id.mTvReport);
        mTvStudy = contentView.findViewById(R.id.mTvStudy);

        mRatingBar = contentView.findViewById(R.id.mRatingBar);
        mImageLock = contentView.findViewById(R.id.mImageLock);
        mImageShadow = contentView.findViewById(R.id.mImageShadow);

    }

    @Override
    public void updateView(Object data, int position) {
        // The cast is unchecked, so data of any other type throws ClassCastException.
        updateView((CourseLevelItem) data, position);
    }

    public void updateView(final CourseLevelItem data, final int position) {
        // Both the cover and the shadow overlay use a 5dp radius converted to pixels, so the
        // overlay's corners match the cover.
        ChildImageLoader.getInstance().loadRoundImage(mContext, mImageCover, data.course_pic, FZUtils.dpToPx(mContext, 5));
        mTvName.setText(data.title);
        mTvTime.setText(data.getDurationString());
        // Only is_lock 1 shows the lock icon and shadow. Any other value, including 0, hides both.
        if (data.is_lock == 1) {
            mImageLock.setVisibility(View.VISIBLE);
            mImageShadow.setVisibility(View.VISIBLE);
            mImageShadow.setRadius(FZUtils.dpToPx(mContext, 5));
        } else {
            mImageLock.setVisibility(View.GONE);
            mImageShadow.setVisibility(View.GONE);
        }


        // Only is_pass 1 shows the two follow-up buttons. Any other value hides them and shows the
        // single study button instead.
        if (data.is_pass == 1) {
            mTvRetry.setVisibility(View.VISIBLE);
            mTvReport.setVisibility(View.VISIBLE);
            mTvStudy.setVisibility(View.GONE);

            // mTvRetry carries the report label and onReportClick, and mTvReport carries the retry
            // label and onRetryClick. In each view the text and the callback agree, even though
            // the view's name points the other way.
            mTvRetry.setText("闯关报告");
            // The listeners are set again on every bind and capture this row's data and position.
            // A recycled row therefore reports the item it now shows, not an earlier one.
            mTvRetry.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mCallback.onReportClick(v, data, position);
                }
            });
            mTvReport.setText("重新闯关");
            mTvReport.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mCallback.onRetryClick(v, data, position);
                }
            });
        } else {
            mTvRetry.setVisibility(View.GONE);
            mTvReport.setVisibility(View.GONE);
            mTvStudy.setVisibility(View.VISIBLE);

            mTvStudy.setText("去学习");
            mTvStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onStudyClick(v, data, position);
                }
            });
        }

        // The star count is shown as a rating, and clicks are turned off so the stars are for
        // display only.
        mRatingBar.setStar(data.star);
        mRatingBar.setmClickable(false);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_list_item_training_course_level;
    }

    /**
     * Each method receives the tapped view, the bound item and the position passed to updateView
     * when the row was bound.
     */
    public interface Callback {
        void onRetryClick(View v, CourseLevelItem data, int position);

        void onReportClick(View v, CourseLevelItem data, int position);

        void onStudyClick(View v, CourseLevelItem data, int position);
    }


}
