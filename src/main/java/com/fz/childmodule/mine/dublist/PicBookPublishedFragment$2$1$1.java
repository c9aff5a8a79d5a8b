/*
 * Handles the buttons of the confirmation dialog opened by a list row's delete button. Cancel only
 * dismisses the dialog. Confirm turns the book's numeric id into a string by appending an empty
 * string and passes it to the fragment's presenter for deletion, reading the presenter through the
 * fragment's static presenterOf accessor.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;

import com.fz.childmodule.mine.dublist.contract.PictureContract;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookPublishedFragment$2$1$1 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SimpleDialog dialog;
    public final FZPictureBook book;
    public final PicBookPublishedFragment fragment;

    /**
     * Holds the fragment whose presenter deletes, plus the dialog and the book it was
     * opened for.
     */
    public PicBookPublishedFragment$2$1$1(PicBookPublishedFragment fragment, SimpleDialog dialog, FZPictureBook book) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.book = book;
    }

    @Override
    public void onCancelClick(View view) {
        // When the PatchProxy result reports the call as supported, the body is skipped and the
        // method returns at once.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17450, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
    }

    @Override
    public void onConfirmClick(View view) {
        // A single id goes to the same deletePictureById call that the multi-select path uses with
        // a comma-joined list.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17451, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ((PictureContract.Presenter) PicBookPublishedFragment.presenterOf(fragment)).deletePictureById(book.getId() + "");
    }
}
