/*
 * Fills one cell of a recommendation list from an item that may be a course, an advert or a
 * cartoon sale entry. updateView picks a branch by runtime type. A course shows the image, title,
 * description, view count, duration, difficulty stars, tag and explain icon, and may report its
 * first exposure to the listener. Adverts and cartoons show only the rounded image, the title and
 * the textAd badge, and hide the rest. Because a holder is reused for other items, each branch
 * sets the visibility of every optional view; any other item type leaves the cell as it was last
 * drawn.
 */
package com.fz.childmodule.dubbing.course.view;

import com.fz.childmodule.dubbing.R;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.utils.TimeUtils;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseGuessLikeItemVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional. When it is null, updateView skips exposure reporting entirely.
     */
    public OnItemExposeListener onItemExposeListener;
    @BindView(R2.id.imgBg)
    public RoundImageView imgBg;
    @BindView(R2.id.textViews)
    public TextView textViews;
    @BindView(R2.id.textTag)
    public TextView textTag;
    @BindView(R2.id.textTime)
    public TextView textTime;
    @BindView(R2.id.textTitle)
    public TextView textTitle;
    @BindView(R2.id.textAd)
    public TextView textAd;
    @BindView(R2.id.mIsExplain)
    public ImageView mIsExplain;

    @BindView(R2.id.textSubTitle)
    public TextView textSubTitle;
    @BindView(R2.id.ratingBar)
    public RatingBar ratingBar;
    @BindView(R2.id.tvLevelTip)
    public AppCompatTextView tvLevelTip;
    public CourseGuessLikeItemVH(OnItemExposeListener onItemExposeListener) {
        this.onItemExposeListener = onItemExposeListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_course_guess_like_item;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 2574, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (item instanceof CourseDetail) {
            CourseDetail courseDetail = (CourseDetail) item;
            // Re-shows every course view, since a recycled cell may have had them hidden by the
            // advert or cartoon branch.
            textAd.setVisibility(View.GONE);
            textSubTitle.setVisibility(View.VISIBLE);
            textViews.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            mIsExplain.setVisibility(View.VISIBLE);
            textTime.setVisibility(View.VISIBLE);
            tvLevelTip.setVisibility(View.VISIBLE);

            ChildImageLoader.getInstance().loadImage(mContext, imgBg, courseDetail.pic);

            textTitle.setText(courseDetail.getTitle());
            textSubTitle.setText(courseDetail.description);
            textViews.setText(FZUtils.formatNumber(courseDetail.views));
            // duration is multiplied by 1000 before formatting, so a duration of 95 is passed on
            // as 95000.
            textTime.setText(TimeUtils.formatTime(courseDetail.duration * 1000));
            // Difficulty is halved for the rating bar; for example, dif_level 7 gives 3.5 stars.
            ratingBar.setRating((float) courseDetail.dif_level / 2f);
            textTag.setVisibility(View.VISIBLE);
            FZCourseTag.showTag(courseDetail,textTag);

            // This overrides the VISIBLE set above. isEmpty guards against a null is_explain, and
            // only the exact string "1" shows the icon.
            if(!TextUtils.isEmpty(courseDetail.is_explain)&&courseDetail.is_explain.equals("1")){
                mIsExplain.setVisibility(View.VISIBLE);
            }else {
                mIsExplain.setVisibility(View.GONE);

            }
            // The first flag is cleared before the visibility test. Exposure is therefore tried
            // only on the item's first course bind, even if the cell is off-screen at that moment.
            if (onItemExposeListener != null && courseDetail.isFirst()) {
                courseDetail.setFirst(false);
                //判断控件是否可见
                Rect rect = new Rect();
                boolean localVisibleRect = mItemView.getGlobalVisibleRect(rect);
                //高度或宽度是否完全可见
                boolean completely = rect.height() == mItemView.getMeasuredHeight() || rect.width() == mItemView.getMeasuredWidth();

                if (localVisibleRect && completely) {
                    onItemExposeListener.onItemViewVisible(true, position);
                }
            }
        } else if (item instanceof CourseAdvert) {
            CourseAdvert courseAdvert = (CourseAdvert) item;

            // 8dp, converted to pixels, sets the corner radius. The course branch above loads its
            // image without rounding.
            ChildImageLoader.getInstance().loadRoundImage(mContext, imgBg, courseAdvert.pic, FZUtils.dpToPx(mContext, 8));

            textAd.setVisibility(View.VISIBLE);
            textTitle.setText(courseAdvert.title + "");
            textAd.setBackgroundResource(R.drawable.fz_bg_oval_c9);

            textSubTitle.setVisibility(View.GONE);
            textViews.setVisibility(View.GONE);
            textTag.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            mIsExplain.setVisibility(View.GONE);
            textTime.setVisibility(View.GONE);
            tvLevelTip.setVisibility(View.GONE);
        } else if (item instanceof Cartoon) {
            Cartoon cartoon = (Cartoon) item;
            ChildImageLoader.getInstance().loadRoundImage(mContext, imgBg, cartoon.sale_pic, FZUtils.dpToPx(mContext, 8));
            textAd.setVisibility(View.VISIBLE);
            textAd.setText(cartoon.sale_tip);
            // A different badge background from the advert branch; the badge text comes from the
            // cartoon's sale_tip.
            textAd.setBackgroundResource(R.drawable.fz_bg_oval_c1);

            textTitle.setText(cartoon.sale_title);
            textSubTitle.setVisibility(View.GONE);
            textViews.setVisibility(View.GONE);
            textTag.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            mIsExplain.setVisibility(View.GONE);
            textTime.setVisibility(View.GONE);
            tvLevelTip.setVisibility(View.GONE);

        }
    }
}
