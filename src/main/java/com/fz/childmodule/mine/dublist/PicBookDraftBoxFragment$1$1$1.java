/*
 * Click handler for the dialog that confirms deleting one picture-book draft. Cancel dismisses the
 * dialog. Confirm reaches the owning PicBookDraftBoxFragment through outer.this$1.this$0 and asks
 * that fragment's presenter to delete the stored draft.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;

import com.fz.childmodule.mine.dublist.contract.PicBookDraftContract;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookDraftBoxFragment$1$1$1 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookDraftBoxFragment$1$1 outer;
    public final SimpleDialog dialog;
    public final PicBookDraft draft;

    public PicBookDraftBoxFragment$1$1$1(PicBookDraftBoxFragment$1$1 outer, SimpleDialog dialog, PicBookDraft draft) {
        this.outer = outer;
        this.dialog = dialog;
        this.draft = draft;
    }

    @Override
    public void onCancelClick(View v) {
        // If PatchProxy reports the call as supported, the method returns without running its own
        // body.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17394, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dialog.dismiss();
    }

    @Override
    public void onConfirmClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17395, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ((PicBookDraftContract.Presenter) PicBookDraftBoxFragment.presenterOf(this.outer.this$1.this$0)).deleteDraft(this.draft);
    }
}
