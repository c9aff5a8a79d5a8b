/*
 * Loads the contest show list for one group, filtered by a show type fixed at construction.
 * loadData passes showType, groupName and groupId to getMatchShowList and hands the returned list
 * to the inherited handleData. A failed response or a thrown error shows the view's error state.
 * getGroupName and getGroupId return the stored group values to callers of the contract.
 */
package com.fz.childmodule.match.ui.presenter;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.FZContestShow;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZMatchShowListContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Function: 大赛秀presenter
 */

public class FZMatchShowListPresenter extends FZListDataPresenter<FZMatchShowListContract.View, MatchNetApi, FZContestShow> implements FZMatchShowListContract.Presenter {
    /**
     * Static hook used by the PatchProxy.proxy guards; when a patch supports a guarded method,
     * that method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and mutable; loadData reads them on each call, so changing them before the next load
     * changes the query.
     */
    public String groupName, groupId;
    public int showType;

    /**
     * The groudId argument is stored as groupId; values, including null, are kept as given and
     * sent with every request.
     */
    public FZMatchShowListPresenter(FZMatchShowListContract.View view, MatchNetApi model, String groudId, String groupName, int showType) {
        super(view, model);
        this.groupId = groudId;
        this.groupName = groupName;
        this.showType = showType;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9122, new Class[]{}, Void.TYPE).isSupported) return;
        // No pageOffset or pageSize is sent, so each call asks for the same list for the stored
        // type and group.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMatchShowList(showType, groupName, groupId),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestShow>>>() {
                    @Override
                    public void onSuccess(FZResponse<ArrayList<FZContestShow>> responseBoy) {
                        if(PatchProxy.proxy(new Object[]{responseBoy}, this, changeQuickRedirect, false, 9124, new Class[]{FZResponse.class}, Void.TYPE).isSupported) return;
                        super.onSuccess(responseBoy);

                        handleData(responseBoy.data);
                    }

                    @Override
                    public void onFail(@Nullable String msg) {
                        if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9125, new Class[]{String.class}, Void.TYPE).isSupported) return;
                        super.onFail(msg);

                        // Failed responses end in the same showError call as thrown errors below.
                        view.showError();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 9126, new Class[]{Throwable.class}, Void.TYPE).isSupported) return;
                        // Stream errors bypass the base onFail and only show the error state.
                        view.showError();
                    }
                }));
    }
}
