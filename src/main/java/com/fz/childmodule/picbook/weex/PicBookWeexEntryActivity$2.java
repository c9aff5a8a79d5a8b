/*
 * Handles the reply to the request that spends a score card. On success it turns on the static
 * free-grading flag held by FZWeexPictureBookModule and confirms with a short toast. A failure is
 * left entirely to the base subscriber.
 */
package com.fz.childmodule.picbook.weex;

import com.fz.childmodule.picbook.weex.module.FZWeexPictureBookModule;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookWeexEntryActivity$2 extends FZNetBaseSubscriber<FZResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PicBookWeexEntryActivity activity;

    public PicBookWeexEntryActivity$2(PicBookWeexEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FZResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21119, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // The flag is static, so it stays on until PicBookWeexEntryActivity.onDestroy sets it back
        // to false.
        FZWeexPictureBookModule.mIsPrivilegFreeGrade = true;
        FZToast.showShortToast(activity.mActivity, "评分卡使用成功");
    }

    @Override
    public void onFail(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 21120, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(message);
    }
}
