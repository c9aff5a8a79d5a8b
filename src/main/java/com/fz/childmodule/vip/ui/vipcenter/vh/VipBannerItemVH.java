/*
 * Banner cell for the vip-center ad list: bind stores the ad item and its position, sets the title
 * and loads a rounded cover, and the click listener from findView reads those fields. A click
 * tracks a banner event tagged with the position, opens the ad's web URL when present, then tracks
 * the source event.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javaimpl.IVipADItem;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;

public class VipBannerItemVH extends MyBaseViewHolder {
    public IVipADItem item;
    /**
     * Name of the event tracked after every click, set once per holder.
     */
    public String source;
    public ImageView coverImage;
    public TextView titleText;
    /**
     * Stored by bind so the click handler can report the adapter position in the tracking map.
     */
    public int position;

    public VipBannerItemVH(String source) {
        this.source = source;
    }

    @Override
    public void findView(View view) {
        coverImage = view.findViewById(R.id.mImageCover);
        titleText = view.findViewById(R.id.mTvTitle);
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure in the position-tagged tracking is swallowed so the URL still opens;
                // the later source tracking call is not guarded.
                try {
                    HashMap map = new HashMap<>();
                    map.put("membership_contentpage_banner_site", position + "");
                    VipProviderManager.getInstance().mTrackProvider.track("membership_contentpage_banner_click", map);
                }catch (Exception e){}
                if(item.getWebSiteUrl() != null){
                    GlobalRouter.getInstance().startWebViewActivity(item.getWebSiteUrl());
                }

                VipProviderManager.getInstance().mTrackProvider.track(source);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vip_ad_item;
    }

    @Override
    public void bind(Object data, int position) {
        IVipADItem item = (IVipADItem) data;
        this.item = item;
        this.position = position;
        titleText.setText(item.getVipADTitle());
        // Corner radius is 4dp; the boolean array chooses which corners are rounded.
        ChildImageLoader.getInstance().loadRoundImage(mContext,coverImage,item.getVipADCoverUrl(),
                FZUtils.dpToPx(mContext,4),new boolean[]{false,false,true,true});
    }
}
