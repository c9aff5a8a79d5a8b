/*
 * Binds one course video search result into a landscape card. findView caches the child views and
 * sizes the card the same way as the album card: the width comes from the screen width and the
 * height is 0.55 times that width. updateView then loads the cover and fills the title, view
 * count, duration, subtitle, tag and explain icon from the course. A field that a course lacks is
 * either left as the recycled view had it or hidden, depending on the field. Each method is
 * skipped when PatchProxy.proxy reports the call as supported.
 */
package com.fz.childmodule.square.ui.search.result.video.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.utils.SquareTimeUtils;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZLandCourseVideoVH extends BaseViewHolder<VideoSearch.Course> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView views, title, time,subTitle,tag;
    public ImageView cover, timeIcon,explainIcon;
    public CardView cardView;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21539, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout layoutCover = (RelativeLayout) view.findViewById(R.id.mLayoutCover);
        cover = (ImageView) view.findViewById(R.id.img_cover);
        views = (TextView) view.findViewById(R.id.tv_views);
        title = (TextView) view.findViewById(R.id.tv_title);
        time = (TextView) view.findViewById(R.id.tv_time);
        timeIcon = (ImageView) view.findViewById(R.id.img_time);
        cardView = (CardView) view.findViewById(R.id.card_view);
        subTitle=view.findViewById(R.id.tv_subtitle);
        tag=view.findViewById(R.id.mTvTag);
        explainIcon=view.findViewById(R.id.mIsExplain);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        int space = CommonHelper.remainingSpace(mContext, 8, 3, screenWidth);
        int cardWidth = CommonHelper.dividedSpace(mContext, 24, space, 4);
        // The int cast truncates the result: a 300 px card gets (int) 165.0 = 165 px of height.
        params.height = (int) ((float) cardWidth * 0.55F);
        params.width = cardWidth;
        cardView.setLayoutParams(params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_land_item_result_course;
    }

    @Override
    public void updateView(VideoSearch.Course course, int position) {
        // A null course returns before anything is set, leaving the previous item's content in
        // place.
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 21540, new Class[]{VideoSearch.Course.class, Integer.TYPE}, Void.TYPE).isSupported || course == null) {
            return;
        }
        // The cover is requested on every bind, whatever pic holds.
        ChildImageLoader.getInstance().loadImage(mContext, cover, course.pic);
        // An empty title or view count keeps whatever text the recycled view last held instead of
        // clearing it; an empty duration hides the time icon and text.
        if (!TextUtils.isEmpty(course.title)) {
            title.setText(course.title);
        }

        if (!TextUtils.isEmpty(course.views)) {
            views.setText(course.getViews());
        }
        if (!TextUtils.isEmpty(course.duration)) {
            timeIcon.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            // duration is read as whole seconds stored in a string and multiplied by 1000 before
            // formatting, so "90" becomes 90000 ms. A non-numeric string makes Long.valueOf throw
            // NumberFormatException.
            time.setText(SquareTimeUtils.formatTime(Long.valueOf(Long.valueOf(course.duration) * 1000)));
        } else {
            timeIcon.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        }

        // An empty subtitle hides the view, so a recycled view never keeps a previous item's
        // subtitle.
        if (!TextUtils.isEmpty(course.sub_title)){
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(course.sub_title);
        } else {
            subTitle.setVisibility(View.GONE);
        }

        // Reset to visible on each bind, before FZCourseTag.showTag fills it from the course.
        tag.setVisibility(View.VISIBLE);
        FZCourseTag.showTag(course,tag);

        // Only the exact string "1" shows the explain icon. Null, empty or any other value hides
        // it, so a recycled view is always reset.
        if(!TextUtils.isEmpty(course.is_explain)&&course.is_explain.equals("1")){
             explainIcon.setVisibility(View.VISIBLE);
        }else {
             explainIcon.setVisibility(View.GONE);
        }
    }
}
