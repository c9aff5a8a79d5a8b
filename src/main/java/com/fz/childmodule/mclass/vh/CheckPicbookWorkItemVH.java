/*
 * Row holder for a picture-book grid item that can be ticked: it sizes the row to the width and
 * height given at construction, loads the rounded cover and shows a checkbox state. Taps on the
 * checkbox go through Callback with the position stored by the latest updateView.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.util.SetTagUtil;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

/**
 * 选完跟读专用item
 */
public class CheckPicbookWorkItemVH extends FZBaseViewHolder implements View.OnClickListener {
    public ImageView coverImage;
    public ImageView checkImage;
    public TextView subTagView;

    /**
     * Data position from the last updateView; the holder is reused, so the callback relies on this
     * being refreshed on each bind.
     */
    public int position;
    public int itemWidth;
    public int itemHeight;
    public Callback callback;

    public CheckPicbookWorkItemVH(int itemWidth, int itemHeight, Callback callback) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.callback = callback;
    }

    @Override
    public void findView(View rootView) {
        coverImage = (ImageView) rootView.findViewById(R.id.mImgCover);
        checkImage = (ImageView) rootView.findViewById(R.id.mImgCheck);
        checkImage.setOnClickListener(this);
        subTagView = (TextView) rootView.findViewById(R.id.mTvSubTag);

        ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();
        // Only a width mismatch triggers the resize; height is written together with width, and
        // both are pixel values as passed to the constructor.
        if (layoutParams.width != itemWidth) {
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            mItemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_check_picbook_work_item;
    }

    @Override
    public void onClick(View v) {
        if (v == checkImage) {
            callback.onItemChecked(position);
        }
    }

    @Override
    public void updateView(Object o, int dataPosition) {
        PicBookHomeItem item = (PicBookHomeItem) o;
        position = dataPosition;

        ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, item.pic, FZUtils.dpToPx(mContext, 10));

        // isChecked is a nullable Boolean used as three states: null hides the checkbox, while
        // true and false pick the selected or unselected icon.
        if (item.isChecked == null) {
            checkImage.setVisibility(View.GONE);
        } else {
            checkImage.setVisibility(View.VISIBLE);
            checkImage.setBackgroundResource(item.isChecked ? R.drawable.icon_checkbox_selected : R.drawable.icon_checkbox_normal_white);
        }

        // Hidden first so a recycled row starts without the previous item's tag before SetTagUtil
        // gets the view for this item.
        subTagView.setVisibility(View.GONE);
        SetTagUtil.setTag(item, subTagView);
    }

    public interface Callback {
        void onItemChecked(int position);
    }

}
