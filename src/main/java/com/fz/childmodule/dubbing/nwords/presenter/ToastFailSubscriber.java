/*
 * Network subscriber that does nothing on a successful reply and shows the failure message as a
 * toast; the presenter argument is not kept.
 */
package com.fz.childmodule.dubbing.nwords.presenter;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ToastFailSubscriber extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ToastFailSubscriber(FZWordsLearnPresenter presenter) {
    }

    /**
     * An empty body, so a successful request has no visible effect.
     */
    @Override
    public void onSuccess(FZResponse fzResponse) {

    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5325, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(msg);
    }
}
