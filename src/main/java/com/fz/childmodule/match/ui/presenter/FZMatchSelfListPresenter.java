/*
 * Loads the contests the current user started and deletes one of them, through MatchNetApi.
 * loadData requests a page by the inherited pageOffset and pageSize, logs success or failure, and
 * passes a successful list to handleData. A failed response or a thrown error shows the view's
 * error state. hasMoreData is fixed at false. deleteMatch calls loadData again after a successful
 * delete, so the list is fetched anew.
 */
package com.fz.childmodule.match.ui.presenter;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.FZContestDetail;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZMatchSelfListContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Function: 发起大赛presenter
 */

public class FZMatchSelfListPresenter extends FZListDataPresenter<FZMatchSelfListContract.View, MatchNetApi, FZContestDetail> implements FZMatchSelfListContract.Presenter {
    /**
     * Static hook read by each PatchProxy.proxy guard; a supported patch makes the guard return
     * before the original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZMatchSelfListPresenter(FZMatchSelfListContract.View view, MatchNetApi model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9115, new Class[]{}, Void.TYPE).isSupported) return;

        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMySelfStartedMatchList(pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZContestDetail>>>() {
            @Override
            public void onFail(@Nullable String msg) {
                if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9119, new Class[]{String.class}, Void.TYPE).isSupported) return;

                super.onFail(msg);
                // Failure is logged and, like the thrown-error path, the error view is shown.
                FZLogger.debug("创建大赛失败回调");
                view.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<FZContestDetail>> responseBody) {
                if(PatchProxy.proxy(new Object[]{responseBody}, this, changeQuickRedirect, false, 9118, new Class[]{FZResponse.class}, Void.TYPE).isSupported) return;

                super.onSuccess(responseBody);
                // Logged before handleData, so the entry is written even if handling the list
                // fails.
                FZLogger.debug("创建大赛成功回调");
                handleData(responseBody.data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 9120, new Class[]{Throwable.class}, Void.TYPE).isSupported) return;
                // Thrown errors skip the base onFail and the log and go straight to showError.
                view.showError();
            }
        }));
    }

    @Override
    public boolean hasMoreData() {
        // Returns false no matter how many items arrived, so a full page still reports that no
        // further page exists.
        return false;
    }

    @Override
    public void deleteMatch(String matchId) {
        if(PatchProxy.proxy(new Object[]{matchId}, this, changeQuickRedirect, false, 9114, new Class[]{String.class}, Void.TYPE).isSupported) return;

        // Only success is overridden; a failed delete goes to the base subscriber, reloads
        // nothing, and there is no error Consumer.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deleteStartedMatch(matchId), new FZNetBaseSubscriber<FZResponse>(){
            @Override
            public void onSuccess(FZResponse responseBody) {
                if(PatchProxy.proxy(new Object[]{responseBody}, this, changeQuickRedirect, false, 9117, new Class[]{FZResponse.class}, Void.TYPE).isSupported) return;

                super.onSuccess(responseBody);
                // Reloads with the current pageOffset, so the page shown after a delete is the one
                // that offset points to, not necessarily the first.
                loadData();
            }
        }));
    }
}
