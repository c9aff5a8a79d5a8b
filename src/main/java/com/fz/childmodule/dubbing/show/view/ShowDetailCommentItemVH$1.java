/*
 * Opens a screen from the VIP avatar badge in a comment row. The intent comes from the VIP
 * provider's createVipIntentWithMode, called with a fixed source label and mode 1, and is started
 * from the owning holder's context. The click is then reported to Sensors analytics.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowDetailCommentItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The outer row holder, kept for its context when the badge is tapped.
     */
    public final ShowDetailCommentItemVH holder;

    public ShowDetailCommentItemVH$1(ShowDetailCommentItemVH vh) {
        this.holder = vh;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a loaded Robust patch supports this method, the patch has already handled the
        // click. Only the analytics report is kept, because the normal path below is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6263, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        holder.mContext.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(holder.mContext, "评论页", 1));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
