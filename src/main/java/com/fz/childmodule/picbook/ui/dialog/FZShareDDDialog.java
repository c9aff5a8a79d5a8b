/*
 * Share dialog that builds on the base ShareDialog and adds six share targets in a fixed sequence
 * once the dialog is created. The listener is passed to the base class unchanged.
 */
package com.fz.childmodule.picbook.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享dialog
 */

public class FZShareDDDialog extends ShareDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZShareDDDialog(@NonNull Context context, @NonNull ShareListener listener) {
        super(context, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20952, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Items are added only after super.onCreate, so the base dialog finishes its own setup
        // before any item is added; they are added in the order written here.
        addItem(ShareItem.WECHAT);
        addItem(ShareItem.FRIENDS);
        addItem(ShareItem.QQ);
        addItem(ShareItem.QZONE);
        addItem(ShareItem.WEIBO);
        addItem(ShareItem.DINGDING);
    }
}
