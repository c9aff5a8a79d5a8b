/*
 * Holds the logged-in user's unpublished dubbing works and handles their deletion for the
 * unpublished-list view. The constructor registers with the view and loads every DubbingArt for
 * the user's uid once, through the provider manager, into a final list. setEditMode later marks
 * that list selectable or not. deleteDub sends a request for one show id through the model and
 * reports success or failure to the view, keeping the subscription in mSubscriptions.
 */
package com.fz.childmodule.mine.dublist.presenter;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dublist.contract.MyUnPublishContract;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.List;

/**
 * 未发布的配音presenter
 */
public class DubUnPublishListPresenter extends FZBasePresenter implements MyUnPublishContract.Presenter {

    public MyUnPublishContract.View view;
    public MineModel                model;
    public final List<DubbingArt> dubbingArts;

    public DubUnPublishListPresenter(MyUnPublishContract.View view, MineModel model) {
        this.view = view;
        this.model = model;
        // The view receives the presenter before dubbingArts is assigned, so it must not read that
        // list inside setPresenter.
        view.setPresenter(this);
        int type = MineProviderManager.getInstance().mLoginProvider.getUser().uid;
        dubbingArts = MineProviderManager.getInstance().findAllDubbingArt(MineProviderManager.getInstance().mLoginProvider.getUser().uid);
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void setEditMode(boolean isCanSelect) {
        // Only flags the items; nothing here asks the view to redraw.
        for (DubbingArt dubbingArt : dubbingArts) {
            dubbingArt.isCanSelect = isCanSelect;
        }
    }

    @Override
    public void deleteDub(String showId) {
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(model.getShowDetail(showId), new FZNetBaseSubscriber<FZResponse>(){
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.onDeleteSuccess();
                    }

                    @Override
                    public void onFail(String e) {
                        super.onFail(e);
                        view.onDeleteFail();
                    }
                })
        );
    }
}
