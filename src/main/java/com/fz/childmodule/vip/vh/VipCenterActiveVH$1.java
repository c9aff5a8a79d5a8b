/*
 * Click listener for the VIP center ad banner: opens the ad's URL in a web view, then reports an
 * AD_click event with the page it sits on, the ad title and its 1-based position.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.VipProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class VipCenterActiveVH$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The ad is read from owner.adBean at click time, so it is the ad from the holder's latest
     * bind.
     */
    public final VipCenterActiveVH owner;
    public final int position;

    public VipCenterActiveVH$1(VipCenterActiveVH owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{
                view
        }, this, changeQuickRedirect, false, 26969, new Class[]{
                View.class
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Navigation runs before and outside the try, so a tracking failure cannot stop the page
        // from opening.
        GlobalRouter.getInstance().startWebViewActivity(owner.adBean.url);
        try {
            HashMap<String, Object> map = new HashMap<>();
            String s;
            if (owner.isPlaza) {
                s = "\u5E7F\u573A\u4F1A\u5458\u4E13\u533A";
            } else {
                s = "\u4F1A\u5458\u4E2D\u5FC3";
            }
            map.put("Ad_site", s);
            map.put("Ad_name", ((owner.adBean)).title);
            // Adapter position 0 is reported as ad number 1.
            map.put("Ad_number", Integer.valueOf(position + 1));
            VipProviderManager.getInstance().mTrackProvider.track("AD_click", map);
        }
        catch (Exception exception) { }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
