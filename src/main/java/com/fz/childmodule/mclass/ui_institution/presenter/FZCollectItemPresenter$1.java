/*
 * Receives the dubbing-course list for FZCollectItemPresenter and forwards it to the presenter's
 * view. Progress is hidden on both failure and success. A successful response with an empty list
 * shows nothing further, and only a non-empty list reaches showDubbingList.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZCollectItemPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZDubbingCourseBean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCollectItemPresenter presenter;

    public FZCollectItemPresenter$1(FZCollectItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14843, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failure only hides progress; no message is shown, the base onFail is not called, and the
        // list is not updated.
        this.presenter.view.hideProgress();
    }

    @Override
    public void onSuccess(FZResponse<List<FZDubbingCourseBean>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14844, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.hideProgress();
        List<FZDubbingCourseBean> list = response.data;
        // The list check comes after hideProgress, so progress is cleared even when nothing is
        // shown.
        if (Utils.isListEmpty(list)) {
            return;
        }
        this.presenter.view.showDubbingList(list);
    }
}
