package com.fz.module.main.landhomepages.vh;

import android.widget.LinearLayout;

import app.util.CommonHelper;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.homepages.vh.HomeVideo4VH;

/**
 * The pad home's video module parts; holds the members of the
 * LandHomeVideo8VH$HomeVideoSingleCourse8VH piece.
 */
public class LandHomeVideo8VH {

    /**
     * 单个微课展示
     */
    public static class HomeVideoSingleCourse8VH extends HomeVideo4VH.HomeVideoSingleCourseVH {

        @Override
        public void adjustCardSize() {
            // The cast requires the card's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int deviceW = FZUtils.getScreenWidth(mContext);
            int cardWidth = CommonHelper.spaceAfterItems(mContext, 10, 5, deviceW, 4);
            // Height keeps a 168:95 ratio, truncated by integer division; for example, a 336 px width
            // gives 190 px.
            int cardHeight = cardWidth * 95 / 168;
            params.width = cardWidth;
            params.height = cardHeight;
            cardView.setLayoutParams(params);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_video_single;
        }
    }
}
