/*
 * Share dialog variant that adds six share targets, including DINGDING, to the base ShareDialog.
 */
package com.fz.childmodule.dubbing.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 使用DD分享时用此分享dialog
 */
public class FZShareDDDialog extends ShareDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZShareDDDialog(@NonNull Context context, @NonNull ShareListener shareListener) {
        super(context, shareListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3452, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Items are added after super.onCreate and in this order. A patched onCreate skips both
        // the base setup and these items.
        addItem(ShareItem.WECHAT);
        addItem(ShareItem.FRIENDS);
        addItem(ShareItem.QQ);
        addItem(ShareItem.QZONE);
        addItem(ShareItem.WEIBO);
        addItem(ShareItem.DINGDING);
    }
}
