/*
 * Builds the page holders for the ad banner. Each holder is a VipImageHolderView wired to its own
 * listener, which opens the clicked ad in a web view.
 */
package com.fz.childmodule.vip.ui.vipcenter;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipImageHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipCenterFragment$4 implements CBViewHolderCreator {
    public VipCenterFragment$4(VipCenterFragment fragment) {
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object createHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26559, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // A second Robust redirect may supply the holder itself; a new holder is built only when
        // neither redirect applies.
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26558, new Class[0], VipImageHolderView.class);
        if (holderResult.isSupported) {
            return (VipImageHolderView) holderResult.result;
        }
        return new VipImageHolderView(new VipCenterFragment$4$1(this));
    }
}
