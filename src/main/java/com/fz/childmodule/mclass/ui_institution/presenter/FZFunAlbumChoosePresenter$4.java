/*
 * Receives the publisher list fetched when no institution id is set and passes its data to
 * FZFunAlbumChoosePresenter.resetSubInfos, which rebuilds the presenter's sub-info list with a
 * combined entry placed first.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.PublishListItem;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZFunAlbumChoosePresenter$4 extends FZNetBaseSubscriber<FZResponse<List<PublishListItem>>> {
    public final FZFunAlbumChoosePresenter presenter;

    public FZFunAlbumChoosePresenter$4(FZFunAlbumChoosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<List<PublishListItem>> response) {
        // resetSubInfos iterates and adds all of this list, so response.data has to be a non-null
        // list of VideoFilterSubInfo items.
        FZFunAlbumChoosePresenter.resetSubInfos(presenter, response.data);
    }
}
