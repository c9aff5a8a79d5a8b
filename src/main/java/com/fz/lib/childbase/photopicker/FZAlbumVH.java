package com.fz.lib.childbase.photopicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Row of the album list: cover, name and picture count, highlighted for the album shown.
 */
public class FZAlbumVH extends BaseViewHolder<FZAlbum> {
    public ImageView coverView;
    public TextView nameView;
    public TextView countView;

    @Override
    public View getDataBindingRoot(Context context, ViewGroup parent) {
        int size = dp(context, 72);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(dp(context, 12), dp(context, 8), dp(context, 12), dp(context, 8));
        root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setTag("cover");
        root.addView(cover, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setTag("name");
        name.setTextColor(0xff333333);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        nameParams.leftMargin = dp(context, 12);
        root.addView(name, nameParams);
        TextView count = new TextView(context);
        count.setTag("count");
        count.setTextColor(0xff999999);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        root.addView(count, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void findView(View contentView) {
        coverView = contentView.findViewWithTag("cover");
        nameView = contentView.findViewWithTag("name");
        countView = contentView.findViewWithTag("count");
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void updateView(FZAlbum album, int position) {
        if (album == null) {
            return;
        }
        nameView.setText(album.name);
        countView.setText(String.valueOf(album.pictures.size()));
        mItemView.setBackgroundColor(album.selected ? 0xfff2f2f2 : Color.WHITE);
        ChildImageLoader.getInstance().loadImage(mContext, coverView, album.coverPath);
    }

    public static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
