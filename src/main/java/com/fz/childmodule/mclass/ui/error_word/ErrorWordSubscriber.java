/*
 * Handles the result of the error-word request that the teacher-review presenter starts. On
 * success it passes the response's data to the presenter's view through showErrorWord. On failure
 * it runs the base class's handling and then calls the view's showLoading.
 */
package com.fz.childmodule.mclass.ui.error_word;

import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ErrorWordSubscriber extends FZNetBaseSubscriber<FZResponse<FZErrorWord>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClassTaskReviewForTeacherPresenter presenter;

    public ErrorWordSubscriber(FZClassTaskReviewForTeacherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11117, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onFail(msg);
        presenter.view.showLoading();
    }

    @Override
    public void onSuccess(FZResponse<FZErrorWord> fzErrorWordFZResponse) {
        if (PatchProxy.proxy(new Object[]{fzErrorWordFZResponse}, this, changeQuickRedirect, false, 11116, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        // The base onSuccess runs before the view update, and a hot patch accepted by PatchProxy
        // skips both.
        super.onSuccess(fzErrorWordFZResponse);
        presenter.view.showErrorWord(fzErrorWordFZResponse.data);
    }
}
