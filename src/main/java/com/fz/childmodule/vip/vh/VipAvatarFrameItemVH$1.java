/*
 * Handles a tap on an avatar frame item's button, choosing the action from the holder's state
 * field as the last bind left it. A tap in state_default does nothing, and a guest user is stopped
 * before any action. Otherwise state_open starts the intent built by the VIP provider,
 * state_add_package goes to the callback's onExchange, and the remaining state, state_cash, goes
 * to the callback's onClick. Every return path reports the click to Sensors Data auto-tracking.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;

import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipAvatarFrameEntity;
import com.fz.childmodule.vip.ui.vipcenter.vh.VipAvatarFrameVH;
import com.fz.childmodule.vip.widget.dialog.CashDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipAvatarFrameItemVH$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Frame captured when the listener was built; the holder sets a new listener on every bind, so
     * this frame and the state read at click time come from the same bind.
     */
    public final VipAvatarFrameEntity entity;
    public final VipAvatarFrameItemVH itemVH;

    public VipAvatarFrameItemVH$1(VipAvatarFrameItemVH itemVH, VipAvatarFrameEntity entity) {
        this.itemVH = itemVH;
        this.entity = entity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Robust patch hook: if a patch handles the click, it is still tracked before returning.
        if (PatchProxy.proxy(new Object[]{
                view
        }, this, changeQuickRedirect, false, 26947, new Class[]{
                View.class
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The state is read from the holder at click time, not captured, so it matches the label
        // getButtonString produced.
        if (itemVH.state.equals("state_default")) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        VipAvatarFrameItemVH.Callback callback = itemVH.callback;
        String buttonState = itemVH.state;
        VipAvatarFrameEntity entity1 = entity;
        if (PatchProxy.proxy(new Object[]{
                buttonState, entity1
        }, callback, changeQuickRedirect, false, 26653, new Class[]{
                String.class, VipAvatarFrameEntity.class
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Guests get no action at all, even for state_open; the click is only tracked.
        if (VipProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (buttonState.equals("state_open")) {
            // Opens the VIP screen in mode 1 with the frame title string.
            itemVH.mContext.startActivity(VipProviderManager.getInstance().mVipProvider
                    .createVipIntentWithMode(itemVH.mContext, "会员专属头像框", 1));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (buttonState.equals("state_add_package")) {
            callback.onExchange(entity1, "state_add_package");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String s1;
        if (buttonState.equals("state_cash")) {
            s1 = "state_cash";
        } else {
            s1 = "";
        }
        // Any state that is not default, open or add_package, in practice state_cash, ends here.
        callback.onClick(entity1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
