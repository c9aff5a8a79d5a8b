/*
 * Displays one series bag as a cover card. The card is sized once when its view is found, and its
 * picture is loaded from the bean on each bind. The size depends only on screen width, so findView
 * fixes it and updateView only loads the image.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.FZSeriesBagBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZMoreHotIpVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverView;
    public CardView cardLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_more_hot_ip_vh;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26864, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        cardLayout = view.findViewById(R.id.card_layout);
        coverView = view.findViewById(R.id.iv_cover);
        // The cast assumes the card's parent in this layout is a LinearLayout. Width comes from
        // CommonHelper.remainingSpace on the screen width, and height is 130/355 of that width,
        // truncated: 355 px wide gives 130 px tall.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardLayout.getLayoutParams();
        int width = CommonHelper.remainingSpace(mContext, 10, 2, FZUtils.getScreenWidth(mContext));
        params.width = CommonHelper.remainingSpace(mContext, 10, 2, FZUtils.getScreenWidth(mContext));
        params.height = width * 130 / 355;
        cardLayout.setLayoutParams(params);
    }

    @Override
    public void updateView(Object o, int index) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(index)}, this, changeQuickRedirect, false, 26866, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZSeriesBagBean bagData = (FZSeriesBagBean) o;
        // Only the bean's pic is used. A patch may take over this typed body instead.
        if (!PatchProxy.proxy(new Object[]{bagData, new Integer(index)}, this, changeQuickRedirect, false, 26865, new Class[]{FZSeriesBagBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ChildImageLoader.getInstance().loadImage(mContext, coverView, bagData.pic);
        }
    }
}
