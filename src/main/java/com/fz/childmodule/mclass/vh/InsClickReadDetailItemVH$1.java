/*
 * Click handler for a click-read task row. It reads FZTaskDetailFragment's static materialData
 * and, when that is set, opens ClickReadWorkPreviewActivity for the row's book, catalogue and
 * pages using fields taken from the holder.
 */
package com.fz.childmodule.mclass.vh;

import android.content.Intent;
import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkPreviewActivity;
import com.fz.childmodule.mclass.ui_institution.FZTaskDetailFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InsClickReadDetailItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InsClickReadDetailItemVH holder;

    public InsClickReadDetailItemVH$1(InsClickReadDetailItemVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16085, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // materialData is read at click time. If it is still null, the tap only reaches the
        // analytics call and nothing opens.
        FZMaterialJsonData materialJsonData = FZTaskDetailFragment.materialData;
        if (materialJsonData != null) {
            // The holder's clickReadItem is read when the tap happens. It is therefore the item
            // from the holder's latest bind, not the one current when this listener was created.
            Intent intent = ClickReadWorkPreviewActivity.createIntent(this.holder.mContext, materialJsonData.book, this.holder.bookInfo, this.holder.clickReadItem.catalogue_id, this.holder.clickReadItem.getPageIds(), this.holder.clickReadItem.page_id, this.holder.sourceType, this.holder.sourceId, false);
            this.holder.mContext.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
