/*
 * Concrete edit-task fragment. newInstance pairs it with a new presenter that receives the
 * fragment, the key text and the task list. The base class's submitResult saves the edits, and
 * showSaveDialog offers a save before leaving.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;

import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;

import java.util.ArrayList;

public class FZEditOpenTaskFragment extends AbsEditOpenTaskFragment{

    public static FZEditOpenTaskFragment newInstance(String keyText, ArrayList<OpenTaskPubItem> list) {
        FZEditOpenTaskFragment fragment = new FZEditOpenTaskFragment();
        // The presenter is not kept here; its constructor gets the fragment along with the key
        // text and list.
        new FZEditOpenTaskPresenter(fragment, keyText, list);
        return fragment;
    }

    /**
     * Back asks whether the edits should be kept: confirm submits them, cancel leaves without
     * saving.
     */
    public void showSaveDialog() {
        new SimpleDialog(mActivity).setMessage("是否保存本次编辑?").setCancelText("不保存").setConfirmText("保存")
                .setListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                        finish();
                    }

                    @Override
                    public void onConfirmClick(View view) {
                        submitResult();
                    }
                }).show();
    }
}
