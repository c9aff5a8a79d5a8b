/*
 * Dialog asking the user to bind an account before claiming: the prompt text depends on
 * platformType, the confirm button passes platformType to the optional Callback and then
 * dismisses, and the close image only dismisses.
 */
package com.fz.module.main.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fz.module.main.R;

public class BindPlatformDialog extends AlertDialog implements View.OnClickListener {

    public final int platformType;
    public TextView contentText;
    public ImageView closeImage;
    public Button wechatButton;
    public Callback callback;

    public interface Callback {

        void onBindConfirmed(int platformType);

    }

    public BindPlatformDialog(Context context, int platformType, Callback callback) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        this.platformType = platformType;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_main_dialog_bind_wechat);
        contentText = findViewById(R.id.mTvContent);
        // platformType 1 selects the QQ prompt; any other value, such as 0 or 2, selects the
        // WeChat prompt.
        contentText.setText(platformType == 1 ? "绑定QQ后才可领取哦" : "绑定微信后才可领取哦");
        closeImage = findViewById(R.id.mImgClose);
        closeImage.setOnClickListener(this);
        wechatButton = findViewById(R.id.mBtnWechat);
        wechatButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss; a null callback just skips straight to dismiss.
        if (v == wechatButton) {
            if (callback != null) {
                callback.onBindConfirmed(platformType);
            }
            dismiss();
        } else if (v == closeImage) {
            dismiss();
        }
    }

}
