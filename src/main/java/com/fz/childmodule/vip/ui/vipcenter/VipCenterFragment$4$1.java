/*
 * Click listener for one ad banner page: a click opens the ad's url in a web view through
 * GlobalRouter, with the ad title as the page title.
 */
package com.fz.childmodule.vip.ui.vipcenter;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipImageHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipCenterFragment$4$1 implements VipImageHolderView.ClickListener {
    public VipCenterFragment$4$1(VipCenterFragment$4 creator) {
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onAdClick(String title, String url) {
        // Robust redirect: when a replacement handles this method, it runs instead and the routing
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{title, url}, this, changeQuickRedirect, false, 26560, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        GlobalRouter.getInstance().startWebViewActivity(url, title);
    }
}
