/*
 * Fills a card laid out by GenenalItemVH from an IThemeAlbumItem: its image, title, view count,
 * course count and course tag. isLargeLayout selects the look. The large variant gets the plain
 * gradient and 8 dp top corners; the default gets the 4 dp gradient and setRadius of 4 dp.
 * findView sets the backgrounds once per holder, and updateView writes the item's data on every
 * bind.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.data.bean.IThemeAlbumItem;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThemeAlbumItemVH<T extends IThemeAlbumItem> extends GenenalItemVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the two-argument constructor sets this; the one-argument constructor leaves it false.
     */
    public boolean isLargeLayout;

    public ThemeAlbumItemVH(int gCardHeight, boolean isLargeLayout) {
        super(gCardHeight);
        this.isLargeLayout = isLargeLayout;
    }

    public ThemeAlbumItemVH(int height) {
        super(height);
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 21840, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(itemView);
        if (isLargeLayout){
            shadowLayout.setBackgroundResource(R.drawable.child_square_gradient);
        }else{
            shadowLayout.setBackgroundResource(R.drawable.child_square_gradient_4dp);
        }
        mItemView.setBackgroundResource(R.drawable.child_square_bg_white_8dp);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21842, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // T erases to IThemeAlbumItem, so data of any other type throws ClassCastException here;
        // null passes and is stopped by the guard below.
        T album = (T) data;
        if (PatchProxy.proxy(new Object[]{album, new Integer(position)}, this, changeQuickRedirect, false, 21841, new Class[]{IThemeAlbumItem.class, Integer.TYPE}, Void.TYPE).isSupported || album == null)
            return;
        // The tag is made visible before FZCourseTag.applyCourseTagExcludingAlbum runs, so any
        // visibility change the helper makes comes last.
        tagView.setVisibility(View.VISIBLE);
        FZCourseTag.applyCourseTagExcludingAlbum(album, tagView);
        timeView.setVisibility(View.VISIBLE);
        if (isLargeLayout) {
            // In the large layout only the two top corners are rounded, at 8 dp.
            bgImage.setTopLeftRadius(FZUtils.dpToPx(mContext, 8));
            bgImage.setTopRightRadius(FZUtils.dpToPx(mContext, 8));
            ChildImageLoader.getInstance().loadImage(mContext, bgImage, album.getAlbumPic());
        }else{
            bgImage.setRadius(FZUtils.dpToPx(mContext, 4));
            ChildImageLoader.getInstance().loadImage(mContext, bgImage, album.getAlbumPic());
        }
        titleView.setText(album.getAlbumTitle());
        numText.setText(album.getAlbumViews());
        // The course number is turned into text by appending it to a builder from
        // CommonHelper.newBuilderOf, and that text goes to setText.
        timeView.setText(CommonHelper.newBuilderOf("").append(album.getAlbumCourseNum()).toString());
        timeIcon .setVisibility(View.VISIBLE);
        timeIcon.setImageResource(R.drawable.square_icon_videonun);
    }
}
