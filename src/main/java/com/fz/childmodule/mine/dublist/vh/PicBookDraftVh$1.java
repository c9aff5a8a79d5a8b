/*
 * Handles a tap on the delete entry in a draft row's popup. It hands the tapped view, the draft
 * and its position to the holder's listener through showMoreDelete, dismisses the popup, and
 * records the click. The listener is used without a null check, so the holder must have been built
 * with one.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.service.PicBookDraft;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookDraftVh$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookDraft picBookDraft;
    public final PicBookDraftVh holder;
    public final int position;

    public PicBookDraftVh$1(PicBookDraftVh holder, PicBookDraft picBookDraft, int position) {
        this.holder = holder;
        this.picBookDraft = picBookDraft;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17822, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Ask for confirmation before the draft is deleted
        this.holder.listener.showMoreDelete(v, this.picBookDraft, this.position);
        // The popup is read from the holder at tap time, so this is the popup that the holder's
        // latest bind created.
        this.holder.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
