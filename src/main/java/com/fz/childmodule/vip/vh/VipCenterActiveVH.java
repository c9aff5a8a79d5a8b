/*
 * Binds the ad banner row of the VIP center or plaza VIP area. When the module item has ads, it
 * shows the first ad as a rounded image sized from the screen width and reports an AD_impression
 * event. It sets a click listener that opens the ad and reports the click. isPlaza picks the site
 * name sent with both events, and isCompact picks the banner size.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class VipCenterActiveVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView bgImage;
    /**
     * Set on each non-empty bind and read later by the click listener.
     */
    public VipAdBean adBean;
    public boolean isPlaza;
    /**
     * Chosen per holder at construction; it picks the narrower-margin, taller banner size.
     */
    public boolean isCompact;

    public VipCenterActiveVH(boolean isPlaza, boolean isCompact) {
        this.isPlaza = isPlaza;
        this.isCompact = isCompact;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26966, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        bgImage = view.findViewById(R.id.mImageBg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipcenter_active;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 26968,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        VipModuleDataItem dataItem = (VipModuleDataItem) data;
        // A second Robust hook guards the typed body after the cast, and data must be a
        // VipModuleDataItem.
        if (PatchProxy.proxy(new Object[]{dataItem, new Integer(position)}, this, changeQuickRedirect, false, 26967,
                new Class[]{VipModuleDataItem.class, int.class}, void.class).isSupported) {
            return;
        }
        // With no ads the row collapses to 1 pixel high rather than being removed from the list.
        if (Utils.isListEmpty(dataItem.vip_ad)) {
            mItemView.getLayoutParams().height = 1;
        } else {
            // The height is restored here because a recycled holder may have been collapsed by an
            // earlier empty bind.
            mItemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Only the first ad is shown; any further entries are ignored.
            adBean = dataItem.vip_ad.get(0);
            if (isCompact) {
                // Precondition: bgImage's parent is a LinearLayout, or this cast throws.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bgImage.getLayoutParams();
                // Example: a 1080 px screen at density 3 gives 1080 − 72 = 1008 px wide and 153 px
                // high; the regular size is 1080 − 144 = 936 by 144.
                layoutParams.width = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 24);
                layoutParams.height = FZUtils.dpToPx(mContext, 51);
                bgImage.setLayoutParams(layoutParams);
            }else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bgImage.getLayoutParams();
                layoutParams.width = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 48);
                layoutParams.height = FZUtils.dpToPx(mContext, 48);
                bgImage.setLayoutParams(layoutParams);
            }
            // Corner radius is 8 dp, converted to pixels for the loader.
            ChildImageLoader.getInstance().loadRoundImage(mContext, bgImage, adBean.pic, FZUtils.dpToPx(mContext, 8));
            bgImage.setOnClickListener(new VipCenterActiveVH$1(this, position));
            // An impression is reported on every bind, so a row scrolled back into view is counted
            // again.
            HashMap<String, Object> map = new HashMap<>();
            try {
                map.put("Ad_site", isPlaza ? "广场会员专区" : "会员中心");
                map.put("Ad_name", adBean.title);
                map.put("Ad_number", position + 1);

                VipProviderManager.getInstance().mTrackProvider.track("AD_impression", map);
            } catch (Exception e) {
            }
        }
    }
}
