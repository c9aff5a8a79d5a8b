package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.service.PicBookDraft;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookDraftVh$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookDraft val$picBookDraft;
    public final PicBookDraftVh this$0;
    public final int val$position;

    public PicBookDraftVh$1(PicBookDraftVh this$0, PicBookDraft picBookDraft, int position) {
        this.this$0 = this$0;
        this.val$picBookDraft = picBookDraft;
        this.val$position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17822, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Ask for confirmation before the draft is deleted
        this.this$0.listener.showMoreDelete(v, this.val$picBookDraft, this.val$position);
        this.this$0.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
