package com.prilavex.child.peiyin.sdkinit;

import android.view.View;

import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.ui.widget.SimpleDialog;

/**
 * Buttons of the "权限申请" dialog that FZPermissionSDK shows for a recently denied permission:
 * "立即设置" opens the permission settings, "下次再说" only closes the dialog.
 */
public class SDKInit$1$1 implements SimpleDialog.OnDialogClickListener {
    public final SDKInit$1 listener;

    public SDKInit$1$1(SDKInit$1 listener) {
        this.listener = listener;
    }

    @Override
    public void onCancelClick(View view) {
    }

    @Override
    public void onConfirmClick(View view) {
        FZPermissionSDK.openPermissionSettings();
    }
}
