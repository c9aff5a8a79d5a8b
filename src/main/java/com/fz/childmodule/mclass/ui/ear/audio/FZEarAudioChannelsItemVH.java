/*
 * View holder for one channel tile. findView binds the views and sizes them by layoutType.
 * updateView shows the icon, title, selected overlay and background color for one FZEarChannel.
 * Type 1 is the channel-list grid; any other value gives a smaller, five-across tile that is
 * resized in code. The static useSelectedIcon02 flag is shared by all holders and picks the
 * selected icon for non-1 tiles.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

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
 * Describe:
 * 频道列表子项
 */

public class FZEarAudioChannelsItemVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 1 FZEarAudioChannelsFragment 中展示的列表
     */
    public int layoutType;

    public FZEarAudioChannelsItemVH(int layoutType) {
        this.layoutType = layoutType;
    }

    @BindView(R2.id.txtTitle)
    public TextView mTextName;
    @BindView(R2.id.imgBg)
    public RoundImageView mImgBg;
    @BindView(R2.id.imgSelBg)
    public RoundImageView mImgSelBg;
    @BindView(R2.id.imgIcon)
    public ImageView mImgIcon;
    @BindView(R2.id.imgSelIcon)
    public ImageView mImgSelIcon;
    @BindView(R2.id.layout_wrapper)
    public RelativeLayout mLayoutWrapper;
    @BindView(R2.id.layout_selected)
    public RelativeLayout mLayoutSelected;

    public FZEarChannel channel;

    /**
     * Because this is static, changing it affects every holder bound afterwards, though tiles
     * already on screen keep their icon until they are rebound.
     */
    public static boolean useSelectedIcon02 = true;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_ear_audio_channels_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10830, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
        // The horizontal padding is computed once per holder from the screen width, so it does not
        // react to later width changes.
        if (layoutType == 1) {
            int viewWidth = FZUtils.getScreenWidth(mContext);
            int padding = CommonHelper.dividedSpace(mContext, 320, viewWidth, 8);
            view.setPadding(padding, FZUtils.dpToPx(mContext, 20), padding, 0);
            mImgSelBg.setRadius(FZUtils.dpToPx(mContext, 25));
            mImgBg.setRadius(FZUtils.dpToPx(mContext, 25));
        } else {
            mImgSelBg.setRadius(FZUtils.dpToPx(mContext, 19));
            mImgBg.setRadius(FZUtils.dpToPx(mContext, 19));
            // Five 57dp tiles plus 25dp are subtracted from the screen width, and the rest is
            // divided into eight parts for each side. For example, with a 1080px screen and
            // dpToPx(310) returning 930, the padding is (1080 - 930) / 8 = 18px, because integer
            // division discards the fraction.
            int padding = (FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 57 * 5 + 25)) / 8;
            view.setPadding(padding, 0, padding, 0);

            // These casts require mLayoutWrapper and mImgSelIcon to sit in a RelativeLayout and
            // mImgIcon in a LinearLayout; a different parent layout throws ClassCastException.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)mLayoutWrapper.getLayoutParams();
            param.width = FZUtils.dpToPx(mContext, 57);
            param.height = FZUtils.dpToPx(mContext, 57);
            mLayoutWrapper.setLayoutParams(param);
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams)mImgIcon.getLayoutParams();
            iconParams.width = FZUtils.dpToPx(mContext, 31);
            iconParams.height = FZUtils.dpToPx(mContext, 31);
            mImgIcon.setLayoutParams(iconParams);

            RelativeLayout.LayoutParams selIconParams = (RelativeLayout.LayoutParams)mImgSelIcon.getLayoutParams();
            selIconParams.width = FZUtils.dpToPx(mContext, 31);
            selIconParams.height = FZUtils.dpToPx(mContext, 31);
            mImgSelIcon.setLayoutParams(selIconParams);
            // TextView.setTextSize(float) treats the value as sp.
            mTextName.setTextSize(11);
        }

    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 10832, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A value that is not an FZEarChannel throws ClassCastException here. A null value passes
        // through and is ignored by the typed overload.
        FZEarChannel channel = (FZEarChannel)object;
        updateView(channel, position);
    }

    public void updateView(FZEarChannel channel, int position) {
        // A null channel leaves the holder showing whatever it displayed before.
        if (PatchProxy.proxy(new Object[]{channel, new Integer(position)}, this, changeQuickRedirect, false, 10831, new Class[]{FZEarChannel.class, Integer.TYPE}, Void.TYPE).isSupported || channel == null) {
            return;
        }
        this.channel = channel;
        ChildImageLoader.getInstance().loadImage(mContext, mImgIcon, this.channel.icon);
        mTextName.setText(this.channel.title);
        // The selected layer is shown or hidden on every bind, because holders are reused between
        // channels.
        mLayoutSelected.setVisibility(this.channel.isSelected ? View.VISIBLE : View.GONE);

        if(!this.channel.isSelected){
            try{
                // For unselected tiles, any Glide image or load on the selected icon is cleared;
                // any exception from the clear is caught and ignored.
                Glide.clear(mImgSelIcon);
            }catch (Exception e){

            }
        }else if(layoutType == 1){
            mImgSelIcon.setImageResource(R.drawable.child_class_icon_audio03_default);
        }else{
            mImgSelIcon.setImageResource(useSelectedIcon02?R.drawable.child_class_icon_audio02:R.drawable.child_class_icon_audio02_default);
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. When
        // color is empty, the background is left as it was.
        if (!TextUtils.isEmpty(channel.color)) {
            mImgBg.setImageDrawable(new ColorDrawable(Color.parseColor(channel.color)));
        }
    }
}
