/*
 * Shows one HomeAdvert as a card with a background picture, a title, a subtitle and an optional
 * tag. The card and image heights are fixed once per holder from the screen width and two ratios.
 * updateView ignores items that are not HomeAdvert, and otherwise loads the picture and fills in
 * the texts.
 */
package com.fz.module.main.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.data.bean.HomeAdvert;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * description: 首页广告
 */
public class HomeAdvertVH extends MainModuleBaseViewHolder<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layoutRoot)
    public CardView layoutRoot;
    @BindView(R2.id.imgBg)
    public ImageView imgBg;
    @BindView(R2.id.textTitle)
    public TextView textTile;
    @BindView(R2.id.textTag)
    public TextView textTag;
    @BindView(R2.id.textSubTag)
    public TextView textSubTag;


    /**
     * The last HomeAdvert bound here, left unchanged when an item that is not an advert arrives.
     */
    public HomeAdvert advert;

    /**
     * 卡片的宽高比
     */
    public float cardRatio = 1.295203F;

    /**
     * 卡片中图片占卡片的比例
     */
    public float imgHeightRatio = 0.7269373F;

    /**
     * 调整高度
     */
    public void adjustLayoutHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Width is the screen width minus 24 dp. Example: a 1080 px screen at density 3 gives
        // 1080-72 = 1008, so the card height is 1008/1.295203 ≈ 778 and the image gets
        // 778*0.7269373 ≈ 565 px of it.
        int width = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 24);
        int height = (int) (width / cardRatio);
        // These casts require layoutRoot to sit in a FrameLayout and imgBg in a LinearLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutRoot.getLayoutParams();
        layoutParams.height = height;
        layoutRoot.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) imgBg.getLayoutParams();
        imgLayoutParams.height = (int) (height* imgHeightRatio);
        imgBg.setLayoutParams(imgLayoutParams);

    }

    @Override
    public void findView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 34295, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(parent);
        // Runs after super.findView so that layoutRoot and imgBg are already set, and runs once
        // here instead of on every bind.
        adjustLayoutHeight();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_home_advert;
    }

    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 34297, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null or non-advert item returns before any view is touched.
        if (obj == null || !(obj instanceof HomeAdvert)) return;
        advert = (HomeAdvert) obj;
        ChildImageLoader.getInstance().loadImage(mContext, imgBg, advert.pic);

        // The tag view is hidden when the tag is null or empty, so cards without a tag lose that
        // space.
        textTag.setVisibility(TextUtils.isEmpty(advert.getTag()) ? View.GONE : View.VISIBLE);
        textTag.setText(advert.getTag());
        textTile.setText(advert.title);
        textSubTag.setText(advert.sub_title);
    }
}
