/*
 * Click listener for the delete confirmation shown by FZActiveCreatedFragment. It holds the
 * fragment and the id of the activity to delete. On confirm, it fetches the presenter through
 * presenterOf, casts it to FZActiveCreatedContract.Presenter and asks it to delete that id. Cancel
 * leaves everything unchanged.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.childmodule.match.ui.contract.FZActiveCreatedContract;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fragment的内部类
 */
    public class FZActiveCreatedFragment$3$1 implements SimpleDialog.OnDialogClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final String activeId;
        public final FZActiveCreatedFragment fzActiveCreatedFragment$3;

        public FZActiveCreatedFragment$3$1(FZActiveCreatedFragment callback, String activeId) {
            this.fzActiveCreatedFragment$3 = callback;
            this.activeId = activeId;
        }

        @Override
        public void onConfirmClick(View v) {
            if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,8493,new Class[]{View.class},Void.TYPE).isSupported) {
                return;
            }
            ((FZActiveCreatedContract.Presenter)FZActiveCreatedFragment.presenterOf(this.fzActiveCreatedFragment$3)).deleteActive(this.activeId);
        }

        @Override
        public void onCancelClick(View v) {
        }
    }
