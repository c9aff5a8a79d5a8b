/*
 * Handles a tap on a row of UnPublishFragment's list. It fetches the tapped DubbingArt from the
 * fragment's adapter, shows a short toast, and reports the tap to the analytics helper.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;
import android.widget.AdapterView;

import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UnPublishFragment$1 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UnPublishFragment owner;

    public UnPublishFragment$1(UnPublishFragment paramUnPublishFragment) {
        this.owner = paramUnPublishFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View paramView, int position, long paramLong) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{adapterView, paramView, new Integer(position), new Long(paramLong)},
                this, changeQuickRedirect, false, 17604, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE},
                Void.TYPE);
        // Even when the patch proxy handles the call, the tap is still tracked before returning,
        // so analytics records it on both paths.
        if (res.isSupported) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, paramView, position);
            return;
        }
        // The list position indexes the fragment's adapter directly, and the cast expects the
        // adapter to hold DubbingArt items.
        DubbingArt dubbingArt = (DubbingArt) owner.adapter.getItem(position);
        FZToast.showShortToast(owner.mActivity, "跳转视频播放");
        SensorsDataAutoTrackHelper.trackListView(adapterView, paramView, position);
    }
}
