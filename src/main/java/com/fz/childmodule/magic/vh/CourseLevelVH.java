/*
 * Binds a CourseLevelItem to one course-level row: rounded cover, title, duration, star rating,
 * lock overlay and action buttons. Which buttons show depends on is_pass. Each button forwards its
 * view, the item and the row position to the Callback passed to the constructor.
 */
package com.fz.childmodule.magic.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.data.javabean.CourseLevelItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.roudView.RoundImageView;
import com.fz.lib.childbase.widget.RatingBar;
import com.fz.lib.utils.FZUtils;

public class CourseLevelVH extends FZBaseViewHolder {

    /**
     * Implemented by the list owner. The holder calls it without a null check, so it must be
     * non-null before any button is tapped.
     */
    public interface Callback {
        void onStudy(View view, CourseLevelItem item, int position);
        void onRetry(View view, CourseLevelItem item, int position);
        void onReport(View view, CourseLevelItem item, int position);
    }

    public ImageView coverImage;
    public ImageView lockImage;
    public RoundImageView shadowImage;
    public TextView timeText;
    public TextView nameText;
    public TextView retryText;
    public TextView reportText;
    public TextView studyText;
    public RatingBar ratingBar;
    private Callback callback;

    public CourseLevelVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_magic_vh_course_level;
    }

    @Override
    public void findView(View view) {
        coverImage = view.findViewById(R.id.mImageCover);
        timeText = view.findViewById(R.id.mTvTime);
        nameText = view.findViewById(R.id.mTvName);
        retryText = view.findViewById(R.id.mTvRetry);
        reportText = view.findViewById(R.id.mTvReport);
        studyText = view.findViewById(R.id.mTvStudy);
        ratingBar = view.findViewById(R.id.mRatingBar);
        lockImage = view.findViewById(R.id.mImageLock);
        shadowImage = view.findViewById(R.id.mImageShadow);
    }

    @Override
    public void updateView(Object data, int position) {
        bindItem((CourseLevelItem) data, position);
    }

    /**
     * Listeners are replaced on every bind, so a recycled row's visible buttons report the current
     * item and position.
     */
    public void bindItem(CourseLevelItem item, final int position) {
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, item.course_pic, FZUtils.dpToPx(mContext, 5));
        nameText.setText(item.title);
        timeText.setText(item.getDurationString());

        // Only the value 1 counts as locked. The shadow gets the same 5dp radius as the cover so
        // that their corners match.
        if (item.is_lock == 1) {
            lockImage.setVisibility(View.VISIBLE);
            shadowImage.setVisibility(View.VISIBLE);
            shadowImage.setRadius(FZUtils.dpToPx(mContext, 5));
        } else {
            lockImage.setVisibility(View.GONE);
            shadowImage.setVisibility(View.GONE);
        }

        // A passed level (is_pass 1) hides the study button and shows two others: retryText is
        // wired to onReport and reportText to onRetry.
        if (item.is_pass == 1) {
            retryText.setVisibility(View.VISIBLE);
            reportText.setVisibility(View.VISIBLE);
            studyText.setVisibility(View.GONE);
            retryText.setText("闯关报告");
            retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onReport(view, item, position);
                }
            });
            reportText.setText("重新闯关");
            reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onRetry(view, item, position);
                }
            });
        } else {
            retryText.setVisibility(View.GONE);
            reportText.setVisibility(View.GONE);
            studyText.setVisibility(View.VISIBLE);
            studyText.setText("去学习");
            studyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onStudy(view, item, position);
                }
            });
        }

        // The rating is display-only: setmClickable(false) stops the bar from taking taps.
        ratingBar.setStar(item.star);
        ratingBar.setmClickable(false);
    }
}
