/*
 * Loads the logged-in user's collected dubbing items as a paged list, with no search or selection.
 * loadData reads the current user on each call, requests the page at the inherited pageOffset and
 * pageSize, and passes the result to the base onResponse or onError. Like the album presenter,
 * each method first asks PatchProxy whether the call is already handled.
 */
package com.fz.childmodule.mine.collection.presenter;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.collection.contract.FZCollectionDubbingContract;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Function: 收藏-配音
 */
public class FZCollectionDubbingPresenter extends FZListDataPresenter<FZCollectionDubbingContract.IView, MineModel, FZTaskChooseDubbing> implements FZCollectionDubbingContract.IPrepsenter {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; a supported result makes the
     * method return before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //获取配音回调
    public interface getCollectionDubbingListener {
    }

    /**
     * Set once in the constructor and only checked for null after each successful load.
     */
    public getCollectionDubbingListener listener;


    public FZCollectionDubbingPresenter(FZCollectionDubbingContract.IView view, MineModel model, getCollectionDubbingListener listener) {
        super(view, model);
        this.listener = listener;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The user is looked up on every load, so each page request uses whichever account is
        // logged in at that moment.
        User user = MineProviderManager.getInstance().mLoginProvider.getUser();
        // Besides uid and the paging values, the request passes the fixed value 1; the
        // subscription joins mSubscriptions with the presenter's other requests.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCollectionList(user.uid, 1, pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZTaskChooseDubbing>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZTaskChooseDubbing>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16727, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every successful page, first or later, goes straight to onResponse; nothing here
                // clears dataList first.
                onResponse(response);

                //回调接口没有方法,这里只读取列表大小
                if (listener != null) {
                    dataList.size();
                }
            }

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16728, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors go to the base onError with no extra handling here.
                onError(error);
            }
        }));
    }
}
