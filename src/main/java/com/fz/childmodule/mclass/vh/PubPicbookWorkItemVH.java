/*
 * Renders one cell of a picture-book work picker while publishing. A placeholder item shows only
 * an add tile, and a real item shows its cover image and a delete control. The cell is sized once
 * in findView from the width and height given to the constructor. Taps are forwarded to the
 * Callback, using the position saved by the latest updateView call.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;

public class PubPicbookWorkItemVH extends FZBaseViewHolder<PicBookHomeItem> implements View.OnClickListener {
    public int itemWidth;
    public int itemHeight;
    public Callback callback;
    public RoundImageView coverImage;
    public ViewGroup addLayout, deleteLayout;
    public PicBookHomeItem item;
    public int position;

    public PubPicbookWorkItemVH(int itemWidth, int itemHeight, Callback callback) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_pub_picbook_work_header_item;
    }

    @Override
    public void findView(View itemView) {
        coverImage = (RoundImageView) itemView.findViewById(R.id.mImgCover);
        // A 10dp corner radius is set once here and not again per bind.
        coverImage.setRadius(FZUtils.dpToPx(mContext, 10));
        coverImage.setOnClickListener(this);
        addLayout = (ViewGroup) itemView.findViewById(R.id.mLayoutAdd);
        addLayout.setOnClickListener(this);
        deleteLayout = (ViewGroup) itemView.findViewById(R.id.mLayoutDelete);
        deleteLayout.setOnClickListener(this);

        //布局调整
        ViewGroup.LayoutParams params = mItemView.getLayoutParams();
        // Width alone decides whether to resize: a view whose width already equals itemWidth keeps
        // its current height even if it differs from itemHeight.
        if (params.width != itemWidth) {
            params.width = itemWidth;
            params.height = itemHeight;
            mItemView.setLayoutParams(params);
        }
    }

    @Override
    public void updateView(PicBookHomeItem item, int position) {
        this.item = item;
        // Saved so cover and delete taps report the adapter position of the item bound last.
        this.position = position;

        // The placeholder flag switches the visibility of the add tile, the cover and the delete
        // control together, so a recycled cell never shows both the add and delete controls.
        if (item.placeHolder) {
            addLayout.setVisibility(View.VISIBLE);
            addLayout.setBackgroundResource(R.drawable.child_class_shape_stroke1dp_c7);
            coverImage.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        } else {
            addLayout.setVisibility(View.GONE);
            coverImage.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);
            ChildImageLoader.getInstance().loadImage(mContext, coverImage, item.pic);
        }
    }

    @Override
    public void onClick(View view) {
        // The callback is called without a null check, so the constructor must be given a non-null
        // Callback.
        if (view == addLayout) {
            callback.onAddClick();
        } else if (view == coverImage) {
            callback.onCoverClick(position);
        } else if (view == deleteLayout) {
            callback.onDeleteClick(position);
        }
    }

    /**
     * Implemented by the host list. Add carries no position because only the placeholder cell
     * offers it.
     */
    public interface Callback {
        void onAddClick();

        void onCoverClick(int position);

        void onDeleteClick(int position);
    }
}
