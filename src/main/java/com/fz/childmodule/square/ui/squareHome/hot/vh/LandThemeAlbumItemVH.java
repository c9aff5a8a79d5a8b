/*
 * Card for one theme album in the landscape list, with its own layout and a card view sized from
 * itemWidth. updateView reads any IThemeAlbumItem and fills in its picture, title, views, course
 * count and tag.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.data.bean.IThemeAlbumItem;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;

/**
 * 横屏主题专辑
 */

public class LandThemeAlbumItemVH<T extends IThemeAlbumItem> extends GenenalItemVH{

    public int itemWidth;
    public CardView cardView;

    /**
     * This is the only constructor, and it sets itemWidth rather than the parent's width, so the
     * parent's resize step in findView is skipped.
     */
    public LandThemeAlbumItemVH(int itemWidth){
        this.itemWidth = itemWidth;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_land_tem_genenal_inner;
    }

    @Override
    public void findView(View itemView) {
        super.findView(itemView);
        cardView = itemView.findViewById(R.id.card_view);

        // The cast requires the card's parent in the layout to be a LinearLayout; the height
        // becomes 0.55 of the width, e.g. itemWidth 300 gives 165 pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        params.width = itemWidth;
        params.height = (int) (params.width * 0.55f);
        cardView.setLayoutParams(params);

        shadowLayout.setBackgroundResource(R.drawable.child_square_gradient_4dp);
        mItemView.setBackgroundResource(R.drawable.child_square_bg_white_8dp);
    }

    @Override
    public void updateView(Object data, int position) {
        // Data that is not an IThemeAlbumItem throws ClassCastException here; null returns early
        // and leaves the previous content showing.
        IThemeAlbumItem item = (IThemeAlbumItem) data;
        if(item == null){
            return;
        }
        tagView.setVisibility(View.VISIBLE);
        FZCourseTag.applyCourseTagExcludingAlbum(item, tagView);
        timeView.setVisibility(View.VISIBLE);

        ChildImageLoader.getInstance().loadImage(mContext, bgImage, item.getAlbumPic());
        titleView.setText((item).getAlbumTitle());
        numText.setText(item.getAlbumViews());
        // The time slot is reused to show the album's course count, turned into text through the
        // builder.
        timeView.setText(CommonHelper.newBuilderOf("").append(item.getAlbumCourseNum()).toString());
        timeIcon.setVisibility(View.VISIBLE);
        timeIcon.setImageResource(R.drawable.square_icon_videonun);
    }
}
