/*
 * When the renewal-cancelled dialog is dismissed, broadcasts the cancellation through the
 * fragment's host activity and then finishes the fragment's screen.
 */
package com.fz.childmodule.vip.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMouthPackageFragment$4 implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZMouthPackageFragment fragment;

    public FZMouthPackageFragment$4(FZMouthPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 26131, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only receivers registered for exactly "action_cancle_mouth" get notice of the
        // cancellation, and they get it before finish is called.
        FZMouthPackageFragment.getHostActivity(this.fragment).sendBroadcast(new Intent("action_cancle_mouth"));
        this.fragment.finish();
    }
}
