/*
 * Camera permission callback: once permission is granted it calls ImFragment.launchCamera, which
 * stores the capture file and starts the camera with request code 4, so onActivityResult can send
 * that file as an image; cancelling is ignored.
 */
package com.fz.childmodule.mine.im.ui.base;

import com.fz.lib.permission.FZSimplePermissionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImFragment$3$2 implements FZSimplePermissionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImFragment$3 this$1;

    public ImFragment$3$2(ImFragment$3 imFragment$3) {
        this.this$1 = imFragment$3;
    }

    @Override
    public void onPermissionFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18382, new Class[0], Void.TYPE).isSupported) {
            ImFragment.launchCamera(this.this$1.fragment);
        }
    }

    @Override
    public void onPermissionCancle() {
    }
}
