/*
 * Scroll listener that VipHomeFragment.initView puts on the page's NestedScrollView on API 23 and
 * up. It shows or hides the second, floating header once scrollY crosses the fragment's
 * scrollThreshold, and it fades that header by scroll depth. The fragment's headerShown flag holds
 * the visibility state between calls.
 */
package com.fz.childmodule.vip.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipHomeFragment$4 implements View.OnScrollChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VipHomeFragment fragment;

    public VipHomeFragment$4(VipHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The body runs only when PatchProxy does not take over the call.
        if (!PatchProxy.proxy(new Object[]{v, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, 26253, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            if (scrollY >= this.fragment.scrollThreshold) {
                // The first event at or past the threshold only makes the header and its divider
                // visible and then returns, so that event leaves the alpha unchanged; later events
                // set it.
                if (!this.fragment.headerShown) {
                    this.fragment.layoutHeader2.setVisibility(View.VISIBLE);
                    this.fragment.headerInfoVH2.mDivider.setVisibility(View.VISIBLE);
                    this.fragment.headerShown = true;
                    return;
                }
                // For example, with a threshold of 279 px and scrollY of 418, getHeaderOpaque
                // yields about 0.998.
                this.fragment.layoutHeader2.setAlpha(VipHomeFragment.getHeaderOpaque(this.fragment, scrollY));
            } else if (this.fragment.headerShown) {
                this.fragment.layoutHeader2.setVisibility(View.GONE);
                this.fragment.headerShown = false;
            }
        }
    }
}
