/*
 * Receives the result of the set-manager network request started by FZSetManagerActivity. On
 * success it hides the progress dialog, shows a success toast, sets the activity's result to OK
 * and finishes the activity. On failure it hides the progress dialog and shows the failure message
 * in a dialog. The screen stays open after a failure, so the user can change the fields and press
 * OK again.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import com.fz.childmodule.mclass.R;
import android.view.View;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSetManagerActivity$3 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSetManagerActivity activity;

    @Override // com.fz.lib.net.base.FZNetBaseSubscriber
    public void onSuccess(FZResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12364, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        FZSetManagerActivity.dismissProgress(this.activity);
        FZToast.showResToast(this.activity.mActivity, R.string.child_class_intl_add_succeed);
        // RESULT_OK tells the caller the manager was set before this screen
        // closes.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override // com.fz.lib.net.base.FZNetBaseSubscriber
    public void onFail(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12365, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the success path, failure keeps the activity alive. The dialog's listener does
        // nothing on either button, so the dialog only shows the message.
        FZSetManagerActivity.dismissProgressOnError(this.activity);
        SimpleDialog simpleDialog = new SimpleDialog(this.activity);
        simpleDialog.clickListener = new SimpleDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
            public void onCancelClick(View view) {
            }

            @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
            public void onConfirmClick(View view) {
            }
        };
        // The title is a fixed string, while the body is whatever message was passed to onFail.
        simpleDialog.setTitle("管理员");
        simpleDialog.setMessage(message);
        simpleDialog.show();
    }

    public FZSetManagerActivity$3(FZSetManagerActivity activity) {
        this.activity = activity;
    }
}
