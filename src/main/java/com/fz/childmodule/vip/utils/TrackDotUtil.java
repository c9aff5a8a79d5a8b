/*
 * Sends an analytics event through the VIP module's track provider. The overload that takes
 * attributes is used only when a map is given; a null map sends the event id alone.
 */
package com.fz.childmodule.vip.utils;

import com.fz.childmodule.vip.VipProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class TrackDotUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void track(Map<String, Object> attrs, String eventId) {
        if (PatchProxy.proxy(new Object[]{attrs, eventId}, null, changeQuickRedirect, true, 26803, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (attrs == null) {
            VipProviderManager.getInstance().mTrackProvider.track(eventId);
        } else {
            VipProviderManager.getInstance().mTrackProvider.track(eventId, attrs);
        }
    }
}
