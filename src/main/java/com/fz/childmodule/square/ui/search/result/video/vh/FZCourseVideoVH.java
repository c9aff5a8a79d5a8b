package com.fz.childmodule.square.ui.search.result.video.vh;

import android.view.View;
import android.widget.LinearLayout;

import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;

/**
 * A course of the phone's search results in a two-column grid: the landscape card at the width
 * the list gives (height 0.55 of it); showTime shows or hides the duration.
 */
public class FZCourseVideoVH extends FZLandCourseVideoVH {
    public final int itemWidth;
    public final boolean showTime;

    public FZCourseVideoVH(int itemWidth, boolean showTime) {
        this.itemWidth = itemWidth;
        this.showTime = showTime;
    }

    @Override
    public void findView(View view) {
        super.findView(view);
        if (itemWidth > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            params.width = itemWidth;
            params.height = (int) (itemWidth * 0.55F);
            cardView.setLayoutParams(params);
        }
    }

    @Override
    public void updateView(VideoSearch.Course course, int position) {
        super.updateView(course, position);
        if (course != null && !showTime) {
            time.setVisibility(View.GONE);
            timeIcon.setVisibility(View.GONE);
        }
    }
}
