package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dublist.PicBookUnPublishFragment;
import com.fz.childmodule.mine.dublist.PicBookUnPublishFragment$1$1;
import com.fz.childmodule.mine.dublist.PicBookUnPublishFragment$1$1$1;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Delete click from the popup; it assumes the holder's listener is PicBookUnPublishFragment$1$1,
 * and any other listener throws ClassCastException.
 */
public class PicBookUnpublishVh$1 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookUnpublishVh this$0;
    public final PicBookUnpublish val$item;

    public PicBookUnpublishVh$1(PicBookUnpublishVh picBookUnpublishVh, PicBookUnpublish picBookUnpublish) {
        this.this$0 = picBookUnpublishVh;
        this.val$item = picBookUnpublish;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17845, new Class[]{View.class}, Void.TYPE).isSupported) {
            PicBookUnPublishFragment$1$1 listener = (PicBookUnPublishFragment$1$1) this.this$0.listener;
            PicBookUnpublish item = this.val$item;
            // delete click: ask for confirmation in a dialog
            if (!PatchProxy.proxy(new Object[]{item}, listener, PicBookUnPublishFragment$1$1.changeQuickRedirect, false, 17501,
                    new Class[]{PicBookUnpublish.class}, Void.TYPE).isSupported) {
                // The confirmation dialog owns the actual delete; this click only asks.
                SimpleDialog dialog = new SimpleDialog(PicBookUnPublishFragment.getHostContext(listener.this$1.this$0));
                dialog.setContent(listener.this$1.this$0.getResources().getString(R.string.module_mine_dub_delete_hint));
                dialog.dialogListener = new PicBookUnPublishFragment$1$1$1(listener, dialog, item);
                dialog.show();
            }
            // Dismissed even while the dialog is shown, so the popup never stays above it.
            this.this$0.popupWindow.dismiss();
        }
        // Runs whether or not a patch took over, so every click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
