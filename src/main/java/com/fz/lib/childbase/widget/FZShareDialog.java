/*
 * Share dialog that adds five share targets to the base ShareDialog when it is created; the
 * context and listener go straight to the base class.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShareDialog extends ShareDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZShareDialog(@NonNull Context context, @NonNull ShareListener listener) {
        super(context, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28892, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Items are added only after super.onCreate, so the base dialog's own setup has already
        // run; they go in as WeChat, Friends, QQ, QZone, then Weibo.
        addItem(ShareItem.WECHAT);
        addItem(ShareItem.FRIENDS);
        addItem(ShareItem.QQ);
        addItem(ShareItem.QZONE);
        addItem(ShareItem.WEIBO);
    }
}
