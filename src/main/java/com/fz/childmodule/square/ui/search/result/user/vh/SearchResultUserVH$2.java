/*
 * Forwards a tap on one result row's avatar to the holder's FollowListener as onHeadClick, passing
 * the SearchUser the row was bound with, and reports the click to Sensors Data analytics.
 */
package com.fz.childmodule.square.ui.search.result.user.vh;

import android.view.View;

import com.fz.childmodule.square.ui.search.result.user.bean.SearchUser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 头像点击
 */
public class SearchResultUserVH$2 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SearchUser user;
    public final SearchResultUserVH vh;

    public SearchResultUserVH$2(SearchResultUserVH vh, SearchUser user) {
        this.vh = vh;
        this.user = user;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21414, new Class[]{View.class},
                void.class).isSupported) {
            // The tap is still tracked when a Robust redirect handles the click, so both exits
            // record it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is read from the holder at click time; if it is null, the callback is
        // skipped but the click is still tracked.
        SearchResultUserVH.FollowListener listener = vh.listener;
        if (listener != null) {
            listener.onHeadClick(user);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
