/*
 * Handles a tap on a single radio row. If the patch proxy handles the call, or Utils.isFastClick
 * flags the tap, nothing else runs. Otherwise it opens the course detail screen for the row's id
 * and title, then reports the click through the owning view holder. Every exit path also passes
 * the view to the analytics auto-track helper.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;

import com.fz.lib.childbase.utils.Utils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.homepages.newFm.model.FZSingleFmWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZNewFmSingleVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZNewFmSingleVH viewHolder;
    public final FZSingleFmWrapper wrapper;

    /**
     * Keeps the wrapper given at bind time, so a tap acts on the data the row showed when this
     * listener was set; updateView sets a new listener on each bind.
     */
    public FZNewFmSingleVH$1(FZNewFmSingleVH viewHolder, FZSingleFmWrapper wrapper) {
        this.viewHolder = viewHolder;
        this.wrapper = wrapper;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33414, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Drops a tap that Utils.isFastClick flags, so a quick double tap does not open the detail
        // screen twice.
        if(Utils.isFastClick()){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 打开点击
        viewHolder.mContext.startActivity( ProviderManager.getInstance().mDubProvider.openFMCourseDetail(viewHolder.mContext, wrapper.id, "列表", wrapper.title));
        // The click event is sent only after the startActivity call returns.
        viewHolder.sendClickTrack(wrapper);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
