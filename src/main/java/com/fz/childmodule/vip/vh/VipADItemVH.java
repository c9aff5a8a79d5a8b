/*
 * View holder for a banner ad entry that shows its title and a rounded cover. On tap it reports a
 * tracking event with the bound position, then opens the item's web address. The click listener
 * reads fields set by bindData, so a bind must come before any tap.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javaimpl.IVipADItem;
import com.fz.childmodule.vip.utils.image.MyImageLoader;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.Map;

public class VipADItemVH extends MyBaseViewHolder<IVipADItem> {


    private IVipADItem item;

    public ImageView coverImage;
    public TextView titleView;

    @Override
    public void findView(View view) {
        coverImage = view.findViewById(R.id.mImageCover);
        titleView = view.findViewById(R.id.mTvTitle);

        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking failures are swallowed so they never stop the navigation below.
                try {
                    Map maps = new HashMap<>();
                    maps.put("membership_contentpage_banner_site", "" + position);
                    VipProviderManager.getInstance().mTrackProvider.track("membership_contentpage_banner_click", maps);
                }catch (Exception e){}
                // No page is opened when the item has no web address.
                if (item.getWebSiteUrl() != null) {
                    GlobalRouter.getInstance().startWebViewActivity(item.getWebSiteUrl());
                }
            }
        });
    }

    /**
     * Set by bindData and sent as the banner site in the tracking event.
     */
    int position;

    @Override
    public void bindData(IVipADItem data, int position) {
        item = data;
        this.position = position;
        titleView.setText(data.getVipADTitle());
        // The corner radius is 4dp converted to pixels for the current screen.
        com.fz.lib.childbase.imageloader.ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, data.getVipADCoverUrl(), FZUtils.dpToPx(mContext, 4), new boolean[]{false, false, true, true});
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vip_ad_item;
    }
}
