package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dublist.PicBookDraftBoxFragment;
import com.fz.childmodule.mine.dublist.PicBookDraftBoxFragment$1$1;
import com.fz.childmodule.mine.dublist.PicBookDraftBoxFragment$1$1$1;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookDraftVh$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookDraft val$picBookDraft;
    public final PicBookDraftVh this$0;

    public PicBookDraftVh$1(PicBookDraftVh this$0, PicBookDraft picBookDraft) {
        this.this$0 = this$0;
        this.val$picBookDraft = picBookDraft;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17822, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        PicBookDraft picBookDraft = this.val$picBookDraft;
        PicBookDraftBoxFragment$1$1 listener = (PicBookDraftBoxFragment$1$1) this.this$0.listener;
        // Ask for confirmation before the draft is deleted
        if (!PatchProxy.proxy(new Object[]{picBookDraft}, listener, PicBookDraftBoxFragment$1$1.changeQuickRedirect, false, 17393, new Class[]{PicBookDraft.class}, Void.TYPE).isSupported) {
            SimpleDialog dialog = new SimpleDialog(PicBookDraftBoxFragment.getHostContext(listener.this$1.this$0));
            dialog.setMessage(listener.this$1.this$0.getResources().getString(R.string.module_mine_dub_delete_hint));
            dialog.listener = new PicBookDraftBoxFragment$1$1$1(listener, dialog, picBookDraft);
            dialog.show();
        }
        this.this$0.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
