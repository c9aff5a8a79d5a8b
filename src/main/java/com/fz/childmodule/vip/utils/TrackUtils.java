/*
 * Reports ad impressions and ad clicks to the VIP module's track provider. Both methods build the
 * same attribute map from the ad site, ad name, id and list position, and differ only in the event
 * name they send.
 */
package com.fz.childmodule.vip.utils;

import app.util.CommonHelper;

import com.fz.childmodule.vip.VipProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 统计工具类
 */
public class TrackUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void trackAdImpression(String adSite, String adName, String id, int index) {
        if (PatchProxy.proxy(new Object[]{adSite, adName, id, new Integer(index)}, null, changeQuickRedirect, true, 26804, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HashMap attrs = CommonHelper.hashMapOfTwo("Ad_site", adSite, "Ad_name", adName);
        attrs.put("", id);
        // The position is stored as a boxed Integer, not as a string.
        attrs.put("Ad_number", index);
        // Impressions use this event id, while trackAdClick sends the same attributes under
        // AD_click.
        VipProviderManager.getInstance().mTrackProvider.track("AD_impression", attrs);
    }

    public static void trackAdClick(String adSite, String adName, String id, int index) {
        if (PatchProxy.proxy(new Object[]{adSite, adName, id, new Integer(index)}, null, changeQuickRedirect, true, 26805, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HashMap attrs = CommonHelper.hashMapOfTwo("Ad_site", adSite, "Ad_name", adName);
        attrs.put("", id);
        attrs.put("Ad_number", index);
        VipProviderManager.getInstance().mTrackProvider.track("AD_click", attrs);
    }
}
