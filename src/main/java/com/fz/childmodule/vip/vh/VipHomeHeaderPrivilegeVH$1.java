/*
 * Click listener for one privilege tag. It asks the global provider for a web-view intent for the
 * tag's new_url. It then stores the tag's desc as click_location in the holder's trackParams and
 * sends a square_member_click event with that map.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;

import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipHomeHeaderPrivilegeVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final  VipHomeHeaderPrivilegeVH vh;
public VipHomeHeaderPrivilegeVH$1( VipHomeHeaderPrivilegeVH vh, VipPrivilege item) { this.vh = vh;this.item = item;}
    @SensorsDataInstrumented
    public void onClick(View view) {
        if ((PatchProxy.proxy(new java.lang.Object[]{view}, this, changeQuickRedirect, false, 27007, new java.lang.Class[]{android.view.View.class}, void.class).isSupported)) {
            // Click tracking still runs when the hook replaces the body.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        VipProviderManager.getInstance().mGlobalProvider.getFZWebViewNoHeadIntent(this.vh.mContext, this.item.new_url);
        // trackParams belongs to the holder, so each click overwrites this key instead of adding a
        // new entry.
        this.vh.trackParams.put("click_location", this.item.desc);
        this.vh.mITrackProvider.track("square_member_click", this.vh.trackParams);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final VipPrivilege item;
}
