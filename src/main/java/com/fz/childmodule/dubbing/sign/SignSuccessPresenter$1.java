/*
 * Receives the result of the sign-page request that SignSuccessPresenter.requestExplainV6 starts.
 * On success it stores the response data in the presenter's signPage and passes that page to the
 * presenter's view.
 */
package com.fz.childmodule.dubbing.sign;

import com.fz.childmodule.dubbing.data.bean.SignPageV6;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SignSuccessPresenter$1 extends FZNetBaseSubscriber<FZResponse<SignPageV6>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SignSuccessPresenter presenter;

    public SignSuccessPresenter$1(SignSuccessPresenter signSuccessPresenter) {
        this.presenter = signSuccessPresenter;
    }

    public void onFail(String msg) {
        // When a Robust patch reports this call as supported, the patch handles it and the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6425, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(msg);
    }

    public void onSuccess(FZResponse<SignPageV6> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6424, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // signPage is assigned before the view is told; buildSignItems dereferences this field, so
        // it can only run after this point.
        this.presenter.signPage = response.data;
        this.presenter.view.showSignPage(this.presenter.signPage);
    }
}
