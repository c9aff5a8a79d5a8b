/*
 * Loads one user's person-space summary and passes two of its counts to a view. The constructor
 * registers the presenter with the view through setPresenter and keeps the numeric user id.
 * loadData requests the space using that id as a string, stores the reply in personSpace, and
 * shows its total shows and its recycle count. Failures go to an error consumer that shows
 * nothing, so the view keeps whatever counts it had.
 */
package com.fz.childmodule.mine.dublist.presenter;

import com.fz.childmodule.mine.dublist.contract.DubListContract;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class DubListPresenter extends FZBasePresenter implements DubListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubListContract.View view;
    public FZPersonSpace personSpace;
    public int userId;

    public DubListPresenter(DubListContract.View view, int userId) {
        this.view = view;
        view.setPresenter(this);
        this.userId = userId;

    }

    @Override
    public void loadData() {
        // When the patch hook reports the call as handled through changeQuickRedirect, the body
        // below is skipped; every method here starts with the same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MineModel model = new MineModel();
        // A new MineModel is made on every call; the success subscriber and the error consumer are
        // passed separately.
        FZNetBaseSubscription.subscribeWithErrorHandler(model.getPersonSpace("" + userId),
                new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<FZPersonSpace> fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 17643, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(fzResponse);
                        personSpace = fzResponse.data;
                        view.showTotal(personSpace.getShows());
                        view.showCount(personSpace.dub_recycle_count);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 17644, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                    }
                });
    }
}
