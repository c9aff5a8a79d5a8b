/*
 * Handles the result of a request that uses a scoring card. On success it marks the presenter's
 * course as holding the privilege, sets isPrivilegeFree and shows a short confirmation toast.
 * Failures are left entirely to the base subscriber.
 */
package com.fz.childmodule.dubbing.dub;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingPresenter$26 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DubbingPresenter presenter;

    public DubbingPresenter$26(DubbingPresenter dubbingPresenter) {
        this.presenter = dubbingPresenter;
    }

    @Override
    public void onSuccess(FZResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3690, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // courseDetail and its mark_card_info must be non-null here, otherwise this throws before
        // isPrivilegeFree is set and before the toast appears.
        this.presenter.courseDetail.mark_card_info.has_mark_privilege = "1";
        this.presenter.isPrivilegeFree = true;
        // The presenter's view must be non-null to supply the Context; the toast says the scoring
        // card was used successfully.
        FZToast.showShortToast(this.presenter.view.getContext(), "评分卡使用成功");
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3691, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(msg);
    }
}
