/*
 * Binds one VIP rights banner. findView caches the image and the card around it, then updateView
 * sizes both from the row position and loads bean.pic into the image. The first row gets a smaller
 * top margin and a short, wide image, while later rows get a larger margin and a taller image. In
 * both cases the width is whatever CommonHelper.remainingSpace reports for the screen width.
 * findView must run before updateView, because updateView dereferences both cached views.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.VipIndexAD;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVipRightsVH$SingleRightVH extends BaseViewHolder<VipIndexAD> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView image;
    public CardView cardLayout;

    public FZVipRightsVH$SingleRightVH() {
    }

    @Override
    public void findView(View itemView) {
        if(!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 26897, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.image = (ImageView)itemView.findViewById(R.id.iv_single_right);
            this.cardLayout = (CardView)itemView.findViewById(R.id.card_layout);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_item_single_right;
    }

    @Override
    public void updateView(VipIndexAD bean, int position) {
        // The body runs only when neither the generic Object signature nor the VipIndexAD
        // signature of updateView is patched.
        if(!PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 26899, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if(!PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 26898, new Class[]{VipIndexAD.class, Integer.TYPE}, Void.TYPE).isSupported) {
                if(position == 0) {
                    // These casts assume the image's parent is a FrameLayout and the card's parent
                    // is a LinearLayout; any other parent throws ClassCastException.
                    FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams)this.image.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.cardLayout.getLayoutParams();
                    layoutParams.topMargin = FZUtils.dpToPx(this.mContext, 9);
                    this.cardLayout.setLayoutParams(layoutParams);
                    int remainingSpace = CommonHelper.remainingSpace(this.mContext, 27, 2, FZUtils.getScreenWidth(this.mContext));
                    imageParams.width = remainingSpace;
                    // Height keeps a 43:321 ratio to width, with the multiplication done before
                    // the integer division. For example, a width of 642 gives 642 * 43 / 321 = 86.
                    imageParams.height = remainingSpace * 43 / 321;
                    this.image.setLayoutParams(imageParams);
                } else {
                    FrameLayout.LayoutParams imageParams1 = (FrameLayout.LayoutParams)this.image.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)this.cardLayout.getLayoutParams();
                    layoutParams1.topMargin = FZUtils.dpToPx(this.mContext, 12);
                    this.cardLayout.setLayoutParams(layoutParams1);
                    int remainingSpace1 = CommonHelper.remainingSpace(this.mContext, 27, 2, FZUtils.getScreenWidth(this.mContext));
                    imageParams1.width = remainingSpace1;
                    // Later rows use a 105:321 ratio instead, so a width of 642 gives 642 * 105 /
                    // 321 = 210.
                    imageParams1.height = remainingSpace1 * 105 / 321;
                    this.image.setLayoutParams(imageParams1);
                }

                // Both branches set the margin and the size, so a recycled holder never keeps
                // another row's shape before the picture loads.
                ChildImageLoader.getInstance().loadImage(this.mContext, this.image, bean.pic);
            }
        }
    }
}
