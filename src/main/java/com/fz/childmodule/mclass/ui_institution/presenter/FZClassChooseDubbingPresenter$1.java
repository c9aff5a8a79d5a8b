/*
 * Handles the collect-list response for FZClassChooseDubbingPresenter, reaching the view through
 * the presenter's public view field. Both outcomes hide the progress indicator first. Only a
 * non-empty list is passed to showCollectList, so an empty result leaves the view as it was.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZCollectSingle;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZClassChooseDubbingPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZCollectSingle>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassChooseDubbingPresenter presenter;

    public FZClassChooseDubbingPresenter$1(FZClassChooseDubbingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14839, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Failure shows no message and does not call the base onFail; it only hides progress.
        this.presenter.view.hideProgress();
    }

    @Override
    public void onSuccess(FZResponse<List<FZCollectSingle>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14840, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.hideProgress();
        List<FZCollectSingle> list = response.data;
        // The list check comes after hideProgress, so progress is cleared even when nothing is
        // shown.
        if (Utils.isListEmpty(list)) {
            return;
        }
        this.presenter.view.showCollectList(list);
    }
}
