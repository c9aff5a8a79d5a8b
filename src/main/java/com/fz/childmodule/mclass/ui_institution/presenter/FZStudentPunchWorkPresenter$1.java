/*
 * Handles the comment-list response requested by FZStudentPunchWorkPresenter.subscribeProgress: a
 * success passes the number of returned comments to the presenter's view as the unread count, and
 * a failure only reaches the base subscriber.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.ShowDetailComment;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudentPunchWorkContract;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZStudentPunchWorkPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<ShowDetailComment>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZStudentPunchWorkPresenter presenter;

    public FZStudentPunchWorkPresenter$1(FZStudentPunchWorkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<List<ShowDetailComment>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15215, new Class[]{FZResponse.class}, void.class).isSupported) {
            return;
        }
        super.onSuccess(response);
        // Zero when Utils.isListEmpty reports response.data empty, otherwise its size; e.g. three
        // returned comments give 3.
        int commentCount = Utils.isListEmpty(response.data) ? 0 : response.data.size();
        // The view is read from the presenter when the callback runs, so a view set to null there
        // is skipped.
        FZStudentPunchWorkContract.View view = presenter.view;
        if (view != null) {
            view.showUnreadCount(commentCount);
        }
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15216, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        super.onFail(msg);
    }
}
