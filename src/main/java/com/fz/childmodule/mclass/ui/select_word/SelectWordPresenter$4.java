/*
 * Final subscriber of the chain in SelectWordPresenter.subscribe, and it builds the first screen.
 * On success it appends to displayItems an ErrorWord wrapping the collected errors when there are
 * any, then the publishShow header and the words, hands the list to the view and hides progress.
 * On failure it shows the error state and hides progress.
 */
package com.fz.childmodule.mclass.ui.select_word;

import com.fz.childmodule.mclass.data.bean.ErrorWord;
import com.fz.childmodule.mclass.data.bean.TextbookWord;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SelectWordPresenter$4 extends FZNetBaseSubscriber<FZResponse<List<TextbookWord>>> {

    public final SelectWordPresenter presenter;

    public SelectWordPresenter$4(SelectWordPresenter presenter) {
        this.presenter = presenter;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSuccess(FZResponse<List<TextbookWord>> listFZResponse) {
        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 12791, new Class[]{FZResponse.class}, void.class).isSupported) {
            return;
        } else {
            super.onSuccess(listFZResponse);
            // Items are appended without clearing, so the first load builds on the empty list the
            // presenter creates.
            if (FZUtils.isNotEmptyList(presenter.errors)) {
                ErrorWord errorWord = new ErrorWord();
                errorWord.setError(presenter.errors);
                presenter.displayItems.add(errorWord);
            }
            // The header and the words both depend on data being non-null, so a response without
            // data shows at most the error entry.
            if (listFZResponse.data != null) {
                if (presenter.publishShow != null) {
                    presenter.displayItems.add(presenter.publishShow);
                }
                presenter.displayItems.addAll(listFZResponse.data);
            }
            presenter.view.showWords(presenter.displayItems);
            presenter.view.hideProgress();
        }
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12792, new Class[]{String.class}, void.class).isSupported) {
            return;
        } else {
            super.onFail(msg);
            presenter.view.showError();
            presenter.view.hideProgress();
        }
    }
}
