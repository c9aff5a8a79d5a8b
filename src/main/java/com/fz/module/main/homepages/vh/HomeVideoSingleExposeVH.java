/*
 * Binds one FZICourseVideo card and reports its first exposure. findView collects the views and
 * sizes the card from the screen width. updateView passes each item to bindCourse, which fills the
 * text and cover. For an item still flagged first, bindCourse clears the flag and reports the
 * position to the OnItemExposeListener if the item view is on screen across its full height or
 * width. Each method first yields to a Robust patch through changeQuickRedirect.
 */
package com.fz.module.main.homepages.vh;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeVideoSingleExposeVH extends BaseViewHolder<FZICourseVideo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional; when null, cards still bind but no exposure is reported.
     */
    public OnItemExposeListener exposeListener;

    public TextView titleView;
    public TextView subTitleView;
    public ImageView coverView;
    public CardView cardView;

    public HomeVideoSingleExposeVH(OnItemExposeListener exposeListener) {
        this.exposeListener = exposeListener;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_video_single;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33565, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = itemView.findViewById(R.id.tv_title);
        subTitleView = itemView.findViewById(R.id.tv_sub_title);
        coverView = itemView.findViewById(R.id.iv_cover);
        cardView = itemView.findViewById(R.id.mCardView);

        adjustCardSize();

    }

    @Override
    public void updateView(FZICourseVideo course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 33568, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourse((FZICourseVideo) course, position);
    }

    public void bindCourse(FZICourseVideo course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 33567, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(course.getTitle());
        subTitleView.setText(course.getSubTitle());
        ChildImageLoader.getInstance().loadImage(mContext, coverView, course.getCover());
        //曝光数据
        if (exposeListener != null && course.isFirst()) {
            // Cleared before the visibility test, so an item that is off screen on its first bind
            // is never reported afterwards.
            course.setFirst(false);
            Rect rect = new Rect();
            // Returns false when no part of the view is visible; otherwise rect holds the visible
            // part in root-view coordinates.
            boolean globalVisibleRect = mItemView.getGlobalVisibleRect(rect);
            boolean globalVisibleHeight = rect.height() == mItemView.getMeasuredHeight();
            boolean globalVisibleWidth = rect.width() == mItemView.getMeasuredWidth();
            // Requires the view to be on screen and uncut in at least one dimension. With a
            // 300x200 view showing 300x120, the width matches and the exposure is sent; showing
            // 250x120 sends nothing.
            if (globalVisibleRect && (globalVisibleHeight || globalVisibleWidth)) {
                // Reports the position passed to updateView, flagged as exposed.
                exposeListener.onItemExpose(true, position);
            }
        }
    }

    public void adjustCardSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)cardView.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        int spaceDp = 10;
        int width = CommonHelper.spaceAfterItems(mContext, spaceDp, 3, screenWidth, 2);
        // Same 168:95 ratio as the other holders; for example, width 336 gives a height of 190.
        int height = 95 * width / 168;
        layoutParams.width = width;
        layoutParams.height = height;
        cardView.setLayoutParams(layoutParams);
    }
}
