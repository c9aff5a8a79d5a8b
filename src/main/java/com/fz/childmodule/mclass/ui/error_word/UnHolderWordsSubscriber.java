/*
 * Receives the unmastered-words list requested by the presenter's getUnHolderWords, which runs
 * only once a loaded task reports completion. It forwards that list to the presenter's view.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class UnHolderWordsSubscriber extends FZNetBaseSubscriber<FZResponse<List<FZUnHolderWordInfo>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassTaskReviewForTeacherPresenter presenter;

    public UnHolderWordsSubscriber(FZClassTaskReviewForTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11109, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onFail(msg);
    }

    @Override
    public void onSuccess(FZResponse<List<FZUnHolderWordInfo>> unHolderWordInfoFZResponse) {
        if (PatchProxy.proxy(new Object[]{unHolderWordInfoFZResponse}, this, changeQuickRedirect, false, 11108, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onSuccess(unHolderWordInfoFZResponse);
        // The view is updated only when status is 1 and the list has at least one entry. For
        // example, status 1 with an empty list, or any other status, leaves the view unchanged.
        // Failures get only the base class handling.
        if (unHolderWordInfoFZResponse.status == 1 && unHolderWordInfoFZResponse.data.size() > 0) {
            presenter.view.showUnMasteredWords(unHolderWordInfoFZResponse.data);
        }
    }
}
