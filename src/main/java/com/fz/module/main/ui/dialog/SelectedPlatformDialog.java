/*
 * Dialog with two selectable rows (`qqLayout`, `wechatLayout`) and a close icon. `onCreate` sets
 * the layout, looks up the three views and registers this dialog as their click listener.
 * `onClick` reports a row choice through the optional Callback and then dismisses; the close icon
 * only dismisses.
 */
package com.fz.module.main.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectedPlatformDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public ViewGroup qqLayout;
    public ViewGroup wechatLayout;
    public ImageView closeImage;
    /**
     * May be null; onClick checks it before each call, so the dialog still dismisses without one.
     */
    public Callback callback;

    public SelectedPlatformDialog(Context context, Callback callback) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A click on any view other than the three registered ones does nothing.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34176, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        } else if (v == qqLayout) {
            if (callback != null) {
                // The callback runs before dismiss, so it runs while the dialog is still showing.
                callback.onQqSelected();
            }
            dismiss();
        } else if (v == wechatLayout) {
            if (callback != null) {
                callback.onWechatSelected();
            }
            dismiss();
        } else if (v == closeImage) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34175, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_main_dialog_select_platform);

        // The views are looked up here rather than in the constructor, because findViewById needs
        // the content view set just above.
        closeImage = findViewById(R.id.mImgClose);
        closeImage.setOnClickListener(this);
        qqLayout = findViewById(R.id.mLayoutQQ);
        qqLayout.setOnClickListener(this);
        wechatLayout = findViewById(R.id.mLayoutWechat);
        wechatLayout.setOnClickListener(this);
    }

    /**
     * Each row click fires exactly one of these methods; the close icon fires neither.
     */
    public interface Callback {
        void onQqSelected();
        void onWechatSelected();
    }
}
