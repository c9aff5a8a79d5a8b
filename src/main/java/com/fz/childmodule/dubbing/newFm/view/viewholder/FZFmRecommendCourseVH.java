/*
 * Renders one recommended-course row from an FZFmRecommendCourse: cover image, title, star rating,
 * evaluation count, a buy count for paid courses and a compact view count. updateView casts the
 * item and calls bindCourse. bindCourse is public, so it can also be called directly with a typed
 * course.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmRecommendCourse;
import com.fz.childmodule.dubbing.newFm.thirdPart.image.FZImageLoadHelper;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmRecommendCourseVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.img_cover)
    public ImageView mImgCover;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.rb_star)
    public RatingBar mRbStar;
    @BindView(R2.id.tv_evaluate_count)
    public TextView mTvEvaluateCount;
    @BindView(R2.id.tv_buy_count)
    public TextView mTvBuyCount;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(R2.id.tv_views)
    public TextView mTvViews;


    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_fm_recommend_course;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5058, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        bindCourse((FZFmRecommendCourse) item, position);
    }

    public void bindCourse(FZFmRecommendCourse course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 5057, new Class[]{FZFmRecommendCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Row 0 hides its divider line, and every later row shows it.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The cover is loaded through the shared FZImageLoadHelper loader with rounded corners of
        // 4dp, converted to pixels for this device.
        FZImageLoadHelper.getLoader().loadRoundImage(mContext, mImgCover, course.pic, FZUtils.dpToPx(mContext, 4));
        mTvTitle.setText(course.title);
        mRbStar.setRating(course.avg_star);
        // Free courses hide the buy count, and paid ones show it, filled from buy_times through
        // the buy_count string. Visibility is set on both branches so a rebound holder never keeps
        // the previous course's state.
        if (course.isFree()) {
            mTvBuyCount.setVisibility(View.GONE);
        } else {
            mTvBuyCount.setVisibility(View.VISIBLE);
            mTvBuyCount.setText(mContext.getString(R.string.buy_count, course.buy_times));
        }
        mTvEvaluateCount.setText(mContext.getString(R.string.d_evaluate, course.sum_evaluate));
        String count = String.valueOf(course.views);
        // Same rule as the lesson rows: strictly above 10000 the count becomes a float quotient
        // with the wan suffix, so 15000 gives "1.5". Above 99990000, the second check replaces
        // that with 9999 plus wan.
        if (course.views > 10000) {
            count = (float) course.views / 10000 + mContext.getString(R.string.wan);
        }
        if (course.views > 9999 * 10000) {
            count = "9999" + mContext.getString(R.string.wan);
        }
        mTvViews.setText(count);
    }
}
