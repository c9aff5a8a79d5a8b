/*
 * Shows a prompt telling the user their study time is under one minute and offering a package
 * purchase. Confirming opens ChatPayActivity for a result, with request code 100, through the
 * ActivityOnResult helper. Each call builds a new SimpleDialog and stores it in the field,
 * replacing any earlier reference.
 */
package com.fz.childmodule.justalk.mtc;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.fz.childmodule.justalk.ui.ChatPayActivity;
import com.fz.lib.ui.widget.SimpleDialog;
import com.milo.rxactivitylib.ActivityOnResult;

public class RechargeDialogControl {

    /**
     * Holds only the dialog from the most recent showRechargeDialog call.
     */
    private SimpleDialog dialog;

    public void showRechargeDialog(final AppCompatActivity activity, long rechargeSeconds, IShink iShink) {
        dialog = new SimpleDialog(activity);
        dialog.setCancelText("不用啦")
                .setConfirmText("继续畅聊")
                .setMessage("您的学习时间不足1分钟哦，现在就去购买" + "【外教学习套餐吧】" + "！")
                .setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        ChatPayActivity.createJump(activity, "聊天界面").
                                startForResult(activity, 100, new ActivityOnResult.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {

                                    }
                                });

                    }

                    @Override
                    public void onCancelClick(View v) {
                    }
                });
        // Neither the back key nor a tap outside closes the prompt, so the user has to answer
        // through its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public interface IShink {
    }
}
