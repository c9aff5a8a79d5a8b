/*
 * Edit screen for a dub folder: it fills a name field from the presenter and exposes the trimmed
 * text through getDubName. The delete button opens a confirmation dialog whose cancel-side
 * callback calls the presenter. setSaveEnabled hides the progress indicator and closes the host
 * activity when it is passed true.
 */
package com.fz.childmodule.mine.collection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.contract.FZDubFolderEditContract;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;

public class FZDubFolderEditFragment extends FZBaseFragment<FZDubFolderEditContract.Presenter> implements View.OnClickListener, FZDubFolderEditContract.View {
    /**
     * Set in onCreateView; until then getDubName returns an empty string.
     */
    public EditText nameEdit;
    public Button deleteButton;
    public MagicSimpleDialog confirmDialog;

    /**
     * The instance takes no arguments bundle, so the presenter must be supplied by other means
     * before onCreateView runs.
     */
    public static FZDubFolderEditFragment newInstance() {
        return new FZDubFolderEditFragment();
    }

    /** The folder name as typed in the field, without surrounding spaces. */
    public String getDubName() {
        return nameEdit == null ? "" : nameEdit.getText().toString().trim();
    }

    @Override
    public void setSaveEnabled(boolean enable) {
        // Progress is hidden whether or not saving is enabled; only true closes the activity.
        hideProgress();
        if (enable) {
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == deleteButton) {
            // The dialog object is created once, but its message, button texts and click listener
            // are set again on every tap.
            if (confirmDialog == null) {
                confirmDialog = new MagicSimpleDialog(mActivity);
            }
            MagicSimpleDialog dialog = confirmDialog.setMessageText("配音单删除将不可恢复").setCancelText("确认")
                    .setConfirmText("取消");
            dialog.clickListener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {

                }

                @Override
                public void onCancelClick(View view) {
                    mPresenter.setName(mPresenter.getId());
                }
            };
            dialog.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the collection fragments, this one inflates with the inflater the framework
        // passes in.
        View parent = inflater.inflate(R.layout.module_mine_dub_folder_edit, container, false);
        nameEdit = (EditText) parent.findViewById(R.id.et_name);
        deleteButton = (Button) parent.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        // Prefills the field from the presenter, so mPresenter must already be set when the view
        // is created.
        nameEdit.setText(mPresenter.getName());

        LayoutInflater.from(mActivity);

        return parent;
    }

}
