/*
 * Base holder for one album card. findView looks up the cover, shadow, title, count, time, explain
 * and tag views for a subclass's updateView to fill. When the constructor was given a nonzero
 * width, findView also fixes the card to that width and gives the cover a 16:9 box.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.square.R;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 普通专辑item
 */

public abstract  class GenenalItemVH<T> extends BaseViewHolder<T> {

    /**
     * Card width in pixels; 0, the value the no-argument constructor leaves, keeps the sizes from
     * the layout.
     */
    public int width;

    public ViewGroup coverLayout;
    public RoundImageView bgImage;
    public ViewGroup shadowLayout;
    public TextView titleView;
    public TextView numText;
    public TextView timeView;
    public ImageView timeIcon;
    public ImageView explainIcon;
    public TextView tagView;


    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_genenal_inner;
    }

    public GenenalItemVH() {
    }

    public GenenalItemVH(int width) {
        this.width = width;
    }

    @Override
    public void findView(View itemView) {

        coverLayout = itemView.findViewById(R.id.mLayoutCover);
        bgImage = itemView.findViewById(R.id.imgBg);
        shadowLayout = itemView.findViewById(R.id.mLayoutShadow);
        titleView = itemView.findViewById(R.id.textTitle);
        numText = itemView.findViewById(R.id.tv_num);
        timeView = itemView.findViewById(R.id.tv_time);
        timeIcon = itemView.findViewById(R.id.img_time);
        explainIcon = itemView.findViewById(R.id.mIsExplain);
        tagView = itemView.findViewById(R.id.tv_right_top_tag);
        if (width != 0) {
            ViewGroup.LayoutParams params = mItemView.getLayoutParams();
            params.width = width;
            mItemView.setLayoutParams(params);

            params = coverLayout.getLayoutParams();
            // Cover width and height both start at the card width, then the height is scaled to
            // 9/16 of it, e.g. width 320 gives a 320 by 180 cover.
            params.width = params.height = width;
            params.height = (int) (params.height * 9f / 16f);
            coverLayout.setLayoutParams(params);
        }
    }
}
