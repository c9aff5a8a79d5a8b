/*
 * Touch listener for the ad pager. It marks the holder as touched while a gesture is in progress.
 * When the gesture ends it resets the auto-advance timer, so the next automatic page turn comes
 * 4.5 seconds after the finger lifts.
 */
package com.fz.childmodule.vip.vh;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipHomeAdVH$3 implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final  VipHomeAdVH vh;
    public VipHomeAdVH$3( VipHomeAdVH vh) { this.vh = vh;}

    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new java.lang.Object[]{v, event}, this, changeQuickRedirect, false, 26995, new java.lang.Class[]{android.view.View.class, android.view.MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return ((java.lang.Boolean) proxyResult.result).booleanValue();
        }
        // Pause auto-scrolling while touched, restart it once the finger is lifted
        if (event.getAction() == android.view.MotionEvent.ACTION_UP || event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
            this.vh.touching = false;
            this.vh.handler.removeMessages(1);
            // Removing the pending tick first keeps a single timer chain. Without it, the old
            // chain and this new one would both advance the page.
            this.vh.handler.sendEmptyMessageDelayed(1, 4500);
        } else {
            // DOWN and MOVE count as touching; UP or CANCEL clears the flag.
            this.vh.touching = true;
        }
        // Returning false leaves the event to the ViewPager, so manual swiping still works.
        return false;
    }
}
