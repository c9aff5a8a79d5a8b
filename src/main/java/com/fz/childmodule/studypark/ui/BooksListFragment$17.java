/*
 * Listener for the remove-confirmation dialog. Confirming calls the fragment presenter's remove(),
 * and cancelling does nothing.
 */
package com.fz.childmodule.studypark.ui;

import android.view.View;

import com.fz.childmodule.studypark.ui.contracter.MaterialPressListContract;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BooksListFragment$17 implements SimpleDialog.OnDialogClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BooksListFragment fragment;

        public BooksListFragment$17(BooksListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCancelClick(View v) {

        }

        @Override
        public void onConfirmClick(View v) {
            // presenterOf returns the base presenter interface, so it is cast to the
            // MaterialPressListContract presenter before remove() is called.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24755, new Class[]{View.class}, Void.TYPE).isSupported) return;
            ((MaterialPressListContract.Presenter) BooksListFragment.presenterOf(fragment)).remove();
        }
    }
