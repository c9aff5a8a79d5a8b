/*
 * Deletes uploaded dubbing arts through MineModel and reports each outcome to the view. It also
 * sets selectability on a list of the user's arts that is read once at construction. The
 * constructor registers itself with the view and reads the logged-in user's id and arts
 * immediately, so a user must be available by then.
 */
package com.fz.childmodule.mine.dublist;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class MyUnPublishPresenter extends FZBasePresenter implements MyUnPublishContract.Presenter {
    private final String userId;
    private MyUnPublishContract.View view;
    private MineModel model;
    private int currentPage = 0;
    private int pageSize = 10;
    List<DubbingArt> cachedArts = new ArrayList<DubbingArt>();
    private final List<DubbingArt> userArts;

    public MyUnPublishPresenter(MyUnPublishContract.View view, MineModel model) {
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
        this.userId = "" + MineProviderManager.getInstance().mLoginProvider.getUser().uid;
        this.userArts = MineProviderManager.getInstance().findAllDubbingArt(MineProviderManager.getInstance().mLoginProvider.getUser().uid);
    }


    @Override
    public void subscribe() {
        super.subscribe();
    }


    @Override
    public void deleteArt(String art_id) {
        // The request is added to mSubscriptions. On success the page is reset before the view is
        // told; on failure the view is only notified.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deleteDubbingArt(art_id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                resetPage();
                view.onDeleteSuccess();

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.onDeleteFail();
            }
        }));
    }

    @Override
    public void setCanSelect(boolean canSelect) {
        // Only affects userArts, loaded in the constructor; selection flags are left alone.
        for (DubbingArt dubbingArt : userArts) {
            dubbingArt.isCanSelect = canSelect;
        }
    }


    public void resetPage() {
        currentPage = 0;
    }
}
