/*
 * Ends the zipped nature-and-category request that subscribe starts. The zip function has already
 * stored the results, so success only defers to the base subscriber, and failure just logs the
 * message with the presenter's TAG.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class FZFunAlbumChoosePresenter$7 extends FZNetBaseSubscriber<FZResponse<SearchCate>> {
    public final FZFunAlbumChoosePresenter presenter;

    public FZFunAlbumChoosePresenter$7(FZFunAlbumChoosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<SearchCate> response) {
        super.onSuccess(response);
    }

    @Override
    public void onFail(String message) {
        CommonHelper.logInfoConcat("message == ", message, presenter.TAG);
    }
}
