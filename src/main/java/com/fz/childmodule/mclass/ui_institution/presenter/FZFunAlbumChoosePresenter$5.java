/*
 * Receives the publisher list fetched for a given institution id and passes its data to
 * FZFunAlbumChoosePresenter.resetSubInfos, which rebuilds the presenter's sub-info list with a
 * combined entry placed first.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.InstitutePublish;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

public class FZFunAlbumChoosePresenter$5 extends FZNetBaseSubscriber<FZResponse<List<InstitutePublish>>> {
    public final FZFunAlbumChoosePresenter presenter;

    public FZFunAlbumChoosePresenter$5(FZFunAlbumChoosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<List<InstitutePublish>> response) {
        // As with the no-institution case, the list must be non-null and hold VideoFilterSubInfo
        // items, because resetSubInfos casts each one when building the combined id.
        FZFunAlbumChoosePresenter.resetSubInfos(presenter, response.data);
    }
}
