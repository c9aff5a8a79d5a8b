/*
 * Forwards a tracking event to the track provider held by StudyProviderManager, choosing the
 * provider overload by whether extra properties were given.
 */
package com.fz.childmodule.studypark.utils;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class TrackDotUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void track( Map<String, Object> map,String event) {
        if (PatchProxy.proxy(new Object[]{map, event}, null, changeQuickRedirect, true, 25363, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null map sends the event alone, and an empty map still uses the overload that takes
        // properties.
        if (map == null) {
            StudyProviderManager.getInstance().mITrackProvider.track(event);
        } else {
            StudyProviderManager.getInstance().mITrackProvider.track(event, map);
        }
    }
}
