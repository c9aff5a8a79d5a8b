/*
 * Fragment for the task editor that adds a confirm-on-exit step on top of AbsEditOpenTaskFragment;
 * newInstance builds its presenter alongside it.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui_institution.presenter.FZEditOpenTaskPresenter;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;

import java.util.ArrayList;

public class FZEditOpenTaskFragment extends AbsEditOpenTaskFragment {

    public static FZEditOpenTaskFragment newInstance(String text, ArrayList<OpenTaskPubItem> list) {
        FZEditOpenTaskFragment fragment = new FZEditOpenTaskFragment();
        // The presenter is constructed with the fragment, text and list but is not stored here;
        // the caller receives only the fragment.
        new FZEditOpenTaskPresenter(fragment, text, list);
        return fragment;
    }

    /**
     * Back asks whether the edits should be kept: confirm submits them, cancel leaves without
     * saving.
     */
    public void exitPage() {
        new SimpleDialog(mActivity).setMessage("是否保存本次编辑?").setCancelText("不保存").setConfirmText("保存")
                .setListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        // Leaves the page and discards the edits, without calling submitResult.
                        finish();
                    }

                    @Override
                    public void onConfirmClick(View view) {
                        // Saving uses the same submitResult that the activity's save button calls.
                        submitResult();
                    }
                }).show();
    }
}
