/*
 * Renders one channel cell in one of two sizes, chosen by viewType. findView binds the views once
 * and sets padding and sizes: value 1 gives the picker's grid cell, and any other value gives a
 * compact cell with fixed smaller dimensions. updateView fills the icon, title, background color
 * and selected marker from an FZEarChannel each time the cell is rebound. The static useAltIcon
 * flag is shared by all instances and only changes compact cells.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Item view for a single ear video channel.
 */
public class FZEarVideoChannelsItemVH extends FZBaseViewHolder {

    // Selected icon used by non-grid items
    public static boolean useAltIcon = true;

    public static ChangeQuickRedirect changeQuickRedirect;

    // 1 = grid item in the channel picker, otherwise compact item
    public int viewType;

    @BindView(R2.id.layoutWrapper)
    public RelativeLayout mLayoutWrapper;

    @BindView(R2.id.layoutSelected)
    public LinearLayout mLayoutSelected;

    @BindView(R2.id.imgBg)
    public ImageView mImgBg;

    @BindView(R2.id.imgIcon)
    public ImageView mImgIcon;

    @BindView(R2.id.imgSelIcon)
    public ImageView mImgSelIcon;

    @BindView(R2.id.textName)
    public TextView mTextName;

    public FZEarChannel channel;

    /**
     * findView reads viewType, so it must be fixed here at construction; the channel picker passes
     * 1.
     */
    public FZEarVideoChannelsItemVH(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void findView(View view) {
        if (
                PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10954, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);

        RoundImageView imgBg = view.findViewById(R.id.imgBg);
        // The view is cast to RoundImageView here, although the binding only checks it as an
        // ImageView. The 68dp radius rounds the colored background.
        imgBg.setRadius(FZUtils.dpToPx(mContext, 68));

        if (viewType == 1) {
            // Spread the remaining screen width evenly around the grid items
            int side = (FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 584)) / 8;
            // For example, if 584dp converts to 1752px on a 2340px-wide screen, side = (2340 -
            // 1752) / 8 = 73px, with the remainder dropped by integer division. The bottom padding
            // of 40 is raw pixels, not dp.
            view.setPadding(side, 0, side, 40);
        } else {
            // Compact cells get 8dp side padding, a 94x41dp wrapper, a 31dp square icon and 11sp
            // text.
            view.setPadding(FZUtils.dpToPx(mContext, 8), 0, FZUtils.dpToPx(mContext, 8), 0);

            // These casts assume the wrapper sits in a RelativeLayout and the icon in a
            // LinearLayout in the item layout. Any other parent type throws ClassCastException.
            RelativeLayout.LayoutParams wrapperLp = (RelativeLayout.LayoutParams) mLayoutWrapper.getLayoutParams();
            wrapperLp.width = FZUtils.dpToPx(mContext, 94);
            wrapperLp.height = FZUtils.dpToPx(mContext, 41);
            mLayoutWrapper.setLayoutParams(wrapperLp);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mImgIcon.getLayoutParams();
            lp.width = FZUtils.dpToPx(mContext, 31);
            lp.height = FZUtils.dpToPx(mContext, 31);
            mImgIcon.setLayoutParams(lp);

            mTextName.setTextSize(11);

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_ear_video_channels_item;
    }

    @Override
    public void updateView(Object data, int position) {
        if (
                PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10956, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        FZEarChannel channel = (FZEarChannel) data;

        // A second patch check guards the typed step. A null channel returns early and leaves the
        // cell showing whatever it last held.
        if (PatchProxy.proxy(new Object[]{channel, new Integer(position)}, this, changeQuickRedirect, false, 10955, new Class[]{FZEarChannel.class, int.class}, Void.TYPE).isSupported || channel == null) {
            return;
        }

        this.channel = channel;
        ChildImageLoader.getInstance().loadImage(mContext, mImgIcon, this.channel.icon);
        mTextName.setText(this.channel.title);
        mLayoutSelected.setVisibility(this.channel.isSelected ? View.VISIBLE : View.GONE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // channel.color must be a valid color string such as "#RRGGBB".
        mImgBg.setImageDrawable(new ColorDrawable(Color.parseColor(this.channel.color)));
        if (this.channel.isSelected) {
            if (viewType == 1) {
                // Grid cells always show the default selected icon; only compact cells look at
                // useAltIcon.
                mImgSelIcon.setImageResource(R.drawable.child_class_icon_video01_default);
            } else {
                mImgSelIcon.setImageResource(useAltIcon ? R.drawable.child_class_icon_video02 : R.drawable.child_class_icon_video01_default);
            }

        } else {
            // Unselected channels already have mLayoutSelected set to GONE above. Here any Glide
            // request tied to the selection icon view is cleared.
            Glide.clear(mImgSelIcon);
        }

    }

}
