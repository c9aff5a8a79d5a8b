/*
 * A title-less activity that exists only to show a dialog about the missing floating-window
 * permission, and that finishes itself when the dialog goes away. Confirming clears the stored
 * float-permission flag and opens a web page, taken from a string resource, that explains how to
 * enable the permission.
 */
package com.fz.childmodule.justalk.mtc;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.Prefs;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.ui.widget.SimpleDialog;

public class PermisionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is added, so it comes straight after
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setMessage("没有授权App悬浮窗权限，视频聊天最小化不能正常使用，查看开启方法？")
                .setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        Prefs.getInstance().setFloatPermission(false);
                        GlobalRouter.getInstance().startWebViewActivity(getString(R.string.module_justalk_url_float_permision_tip));
                    }

                    @Override
                    public void onCancelClick(View v) {
                    }
                });
        // Finishing on dismiss ties the activity's lifetime to the dialog, so the activity closes
        // whenever the dialog does.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
}
