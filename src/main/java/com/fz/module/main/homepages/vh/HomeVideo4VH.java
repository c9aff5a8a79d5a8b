package com.fz.module.main.homepages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * The home page's video module parts: the listener its modules' "more" and "refresh" buttons call
 * (HomeMainFragment), and the plain course card. Holds the members of the
 * HomeVideo4VH$OnHomeMoreRefreshListener and HomeVideo4VH$HomeVideoSingleCourseVH pieces.
 */
public class HomeVideo4VH {

    /**
     * Callback for a module's "more" and "refresh" (another batch) buttons.
     */
    public interface OnHomeMoreRefreshListener {
        void onMoreClick(String module, String id, String title, String type);

        void onRefreshClick(String module, String id, String snum, String title);
    }

    /**
     * Plain course card showing the title, subtitle and cover from FZICourseVideo, without a tag or
     * exposure tracking.
     */
    public static class HomeVideoSingleCourseVH extends BaseViewHolder<FZICourseVideo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public TextView subTitleView;
        public ImageView coverView;
        public CardView cardView;

        @Override
        public void findView(View itemView) {
            if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33557, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            titleView = itemView.findViewById(R.id.tv_title);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            coverView = itemView.findViewById(R.id.iv_cover);
            cardView = itemView.findViewById(R.id.mCardView);
            // Sizing runs once when views are found, not on each bind, because the width depends only
            // on screen width.
            adjustCardSize();
        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_video_single;
        }

        /**
         * Computes the card width with CommonHelper.spaceAfterItems using a 10 dp spacing and the
         * values 3 and 2, then sets the height to 95/168 of that width.
         */
        public void adjustCardSize() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33558, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int screenWidth = FZUtils.getScreenWidth(mContext);
            int spaceDp = 10;
            int width = CommonHelper.spaceAfterItems(mContext, spaceDp, 3, screenWidth, 2);
            // With a width of 168 the height is exactly 95. The product 95 × width stays far below int
            // overflow for screen-sized values.
            int height = 95 * width / 168;
            layoutParams.width = width;
            layoutParams.height = height;
            cardView.setLayoutParams(layoutParams);
        }

        @Override
        public void updateView(FZICourseVideo course, int position) {
            if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 33560, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindCourse((FZICourseVideo) course, position);
        }

        public void bindCourse(FZICourseVideo course, int position) {
            if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 33559, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            titleView.setText(course.getTitle());
            subTitleView.setText(course.getSubTitle());
            ChildImageLoader.getInstance().loadImage(mContext, coverView, course.getCover());
        }
    }
}
