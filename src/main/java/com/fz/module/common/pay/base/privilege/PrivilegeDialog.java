/*
 * Shows a list of Privilege items as a three-column grid in a dialog pinned to the bottom of the
 * screen. The constructor stores the list and picks a bottom-dialog theme. onCreate inflates the
 * layout, sizes and animates the window, and wires the close icon to dismiss. It then binds the
 * list through a CommonRecyclerAdapter whose rows are PrivilegeVH holders.
 */
package com.fz.module.common.pay.base.privilege;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.common.pay.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PrivilegeDialog extends Dialog {
    /**
     * Read in onCreate when the adapter is built, so it must be set before the dialog is first
     * shown.
     */
    public List<Privilege> privileges;

    public PrivilegeDialog(@NonNull Context context, List<Privilege> privileges) {
        super(context, R.style.lib_ui_BottomDialog);
        this.privileges = privileges;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_common_pay_dialog_privilege);
        ImageView imgClose = findViewById(R.id.img_close);
        RecyclerView rvPrivilege = findViewById(R.id.rv_privilege);

        // getWindow can return null, so the window styling is guarded. MATCH_PARENT width with
        // WRAP_CONTENT height lets the sheet span the screen and grow only as tall as its content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        CommonRecyclerAdapter<Privilege> adapter = new CommonRecyclerAdapter<Privilege>(privileges) {
            @Override
            public BaseViewHolder<Privilege> createViewHolder(int viewType) {
                return new PrivilegeVH();
            }
        };

        // Three items per row; with five privileges the grid shows a row of three, then a row of
        // two.
        rvPrivilege.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvPrivilege.setAdapter(adapter);
    }
}
