/*
 * Caches the new-word settings returned by the server on the owning presenter, and shows a failed
 * request's message to the user as a toast.
 */
package com.fz.childmodule.dubbing.dub;

import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsSettingBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingPresenter$27 extends FZNetBaseSubscriber<FZResponse<FZNewWordsSettingBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DubbingPresenter presenter;

    public DubbingPresenter$27(DubbingPresenter dubbingPresenter) {
        this.presenter = dubbingPresenter;
    }

    @Override
    public void onSuccess(FZResponse<FZNewWordsSettingBean> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3692, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onSuccess is not called here, and a null data value replaces whatever
        // newWordsSetting held before.
        this.presenter.newWordsSetting = response.data;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3693, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A failure leaves newWordsSetting untouched, so any earlier settings stay in use.
        ToastUtils.show(msg);
    }
}
