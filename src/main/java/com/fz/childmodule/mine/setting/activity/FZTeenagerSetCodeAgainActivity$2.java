/*
 * Handles the server reply to the password-change request sent by
 * FZTeenagerSetCodeAgainActivity.defaultChange. On success it shows a confirmation toast, returns
 * result code 2 with a "return" extra to the caller and closes the activity; on failure it only
 * defers to the base subscriber.
 */
package com.fz.childmodule.mine.setting.activity;

import android.content.Intent;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTeenagerSetCodeAgainActivity$2 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTeenagerSetCodeAgainActivity activity;

    public FZTeenagerSetCodeAgainActivity$2(FZTeenagerSetCodeAgainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String msg) {
        // When PatchProxy reports the call as supported, the replacement handles it and the body
        // below is skipped; the same guard wraps each method here.
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 20109, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(msg);
        }
    }

    @Override
    public void onSuccess(FZResponse fzResponse) {
        if (!PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 20108, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(fzResponse);
            FZToast.showShortToast(this.activity.mActivity, "修改密码成功");
            Intent intent = new Intent();
            intent.putExtra("return", "提交成功");
            // The result is set before finish so that it reaches the calling screen.
            this.activity.setResult(2, intent);
            this.activity.finish();
        }
    }
}
