/*
 * Handles the two buttons of the confirm dialog that a row's delete action opens in
 * PicBookUnPublishFragment. The fragment, the dialog and the row item are fixed at construction.
 * On a click, cancel dismisses the stored dialog, and confirm fetches the presenter through the
 * fragment's static presenterOf and calls publish with the stored item.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;

import com.fz.childmodule.mine.dublist.contract.PicBookUnPublishContract;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookUnPublishFragment$1$1$1 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookUnPublishFragment fragment;
    public final SimpleDialog dialog;
    public final PicBookUnpublish unpublish;

    public PicBookUnPublishFragment$1$1$1(PicBookUnPublishFragment fragment, SimpleDialog dialog, PicBookUnpublish unpublish) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.unpublish = unpublish;
    }

    @Override
    public void onCancelClick(View view) {
        // The Robust PatchProxy check comes first: when a patch supports this call, its result
        // stands and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17502, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Cancel only closes the dialog. Confirm leaves it open and passes the item to the
        // presenter's publish call, which deletes the local record.
        dialog.dismiss();
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17503, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        ((PicBookUnPublishContract.Presenter) PicBookUnPublishFragment.presenterOf(fragment)).publish(unpublish);
    }
}
