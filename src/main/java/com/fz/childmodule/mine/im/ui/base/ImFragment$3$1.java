/*
 * Permission callback that, once permission is granted, opens the photo picker from the host
 * activity for up to six images with request code 3. ImFragment.onActivityResult treats code 3 as
 * a picture selection and sends each chosen path through the presenter. A cancelled request does
 * nothing.
 */
package com.fz.childmodule.mine.im.ui.base;

import android.app.Activity;

import com.fz.lib.childbase.photopicker.FZPicker;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImFragment$3$1 implements FZSimplePermissionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImFragment$3 this$1;

    public ImFragment$3$1(ImFragment$3 imFragment$3) {
        this.this$1 = imFragment$3;
    }

    @Override
    public void onPermissionFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18381, new Class[0], Void.TYPE).isSupported) {
            FZPicker.create().setMaxSelected(6).startForResult(ImFragment.activityForPicker(this.this$1.fragment), 3);
        }
    }

    @Override
    public void onPermissionCancle() {
    }
}
