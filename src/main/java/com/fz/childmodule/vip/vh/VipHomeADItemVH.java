/*
 * Shows one advert card: bindData stores the ad and its position, sizes the cover container to
 * itemWidth at a 16:9 ratio and loads the cover with rounded corners. A tap on the card sends two
 * tracking events and opens the ad's web URL when it has one. startAutoPlay and stopAutoPlay start
 * or stop the cover drawable only when it is animatable. itemWidth must be set before binding, and
 * findView must run before bindData, since binding writes to the views found there.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipADItem;
import com.fz.childmodule.vip.data.javaimpl.IVipADItem;
import android.graphics.drawable.Animatable;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class VipHomeADItemVH extends MyBaseViewHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set on each accepted bind; the click listener reads its web URL.
   */
  public IVipADItem adItem;
  public RoundImageView coverImage;
  /**
   * Set by the owner before bindData; the default 0 gives a zero-sized cover.
   */
  public int itemWidth;

  /**
   * Stored at bind and sent as the banner site on click.
   */
  public int position;

  public RelativeLayout coverContainer;

  /** The bound ad when it is a VipADItem, else null; the pager plays only pages that hold one. */
  public VipADItem item;

  @Override
  public void bindData(Object item, int position) {
    if(PatchProxy.proxy(new Object[]{item,new Integer(position)},this,changeQuickRedirect,false,26987,new Class[]{Object.class,Integer.TYPE},Void.TYPE).isSupported) {
      return;
    }
    IVipADItem data = (IVipADItem)item;
    // The body runs only when no patch takes the bind.
    if(!PatchProxy.proxy(new Object[]{data,new Integer(position)},this,changeQuickRedirect,false,26986,new Class[]{IVipADItem.class,Integer.TYPE},Void.TYPE).isSupported) {
      this.adItem = data;
      this.item = data instanceof VipADItem ? (VipADItem) data : null;
      this.position = position;
      ViewGroup.LayoutParams params = coverContainer.getLayoutParams();
      params.width = itemWidth;
      // Height follows width at 16:9, truncated to int; an itemWidth of 320 gives 180.
      params.height = (int)((float)itemWidth * 9.0F / 16.0F);
      coverContainer.setLayoutParams(params);

      // The view's radius and the loader's rounding both use 16 dp, so image and view corners
      // match.
      coverImage.setRadius(FZUtils.dpToPx(mContext, 16));
      ChildImageLoader.getInstance().loadRoundImage(mContext,coverImage,data.getVipADCoverUrl(), FZUtils.dpToPx(mContext,16));
    }
  }

  public void findView(View v) {
    if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,26985,new Class[]{View.class},Void.TYPE).isSupported) {
      return;
    }
    coverImage = (RoundImageView)v.findViewById(R.id.mImageCover);
    ImageView imageMask = (ImageView)v.findViewById(R.id.mImageMask);
    coverContainer = (RelativeLayout) v.findViewById(R.id.mRImageCover);

    // The whole item view is clickable; the listener reads adItem and position at tap time, so it
    // follows the latest bind.
    mItemView.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @SensorsDataInstrumented
      public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,26988,new Class[]{View.class},Void.TYPE).isSupported) {
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }

        // Tracking failures are caught so the web page still opens.
        try {
          HashMap bannerMap = new HashMap();
          // The position is sent as a string, such as "2" for the third banner.
          bannerMap.put("membership_contentpage_banner_site", "" + position);
          VipProviderManager.getInstance().mTrackProvider.track("membership_contentpage_banner_click", bannerMap);
          HashMap<String, Object> maps = new HashMap<>();
          maps.put("module_name", "vip模块");
          maps.put("using_behavior", "点击");
          VipProviderManager.getInstance().mTrackProvider.track("recommend_use", maps);
        } catch (Exception e) {
        }

        // An ad with a null URL still sends the tracking events but opens nothing.
        if(adItem.getWebSiteUrl() != null) {
          GlobalRouter.getInstance().startWebViewActivity(adItem.getWebSiteUrl());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  /** Starts the cover's animation (an animated picture); a still picture has none. */
  public void startAutoPlay() {
    // coverImage is null until findView runs, so calls before then do nothing.
    if (coverImage != null && coverImage.getDrawable() instanceof Animatable) {
      ((Animatable) coverImage.getDrawable()).start();
    }
  }

  /** Stops the cover's animation, when it has one. */
  public void stopAutoPlay() {
    if (coverImage != null && coverImage.getDrawable() instanceof Animatable) {
      ((Animatable) coverImage.getDrawable()).stop();
    }
  }

  public int getLayoutResId() {
    return R.layout.module_viparea_vh_vip_home_ad_item;
  }
}
