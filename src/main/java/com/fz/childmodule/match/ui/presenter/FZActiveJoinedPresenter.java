/*
 * Loads pages of ActiveItem entries for the list view and picks one of two server queries by the
 * joined flag. Each successful page goes to the inherited handleData. Requests go through the
 * NetApiManager singleton's api rather than a model, and null is passed to the base class in place
 * of a model. Each subscription is added to mSubscriptions, the disposable set the presenter
 * shares with its base class.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.net.NetApiManager;
import com.fz.childmodule.match.ui.contract.FZActiveJoinedContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZActiveJoinedPresenter extends FZListDataPresenter<FZActiveJoinedContract.View, MatchNetApi, ActiveItem> implements FZActiveJoinedContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean joined;
    public String activeId;

    /**
     * With this constructor activeId stays null, and that null is what the joined-list request
     * sends.
     */
    public FZActiveJoinedPresenter(FZActiveJoinedContract.View view, boolean joined) {
        super(view, null);
        this.joined = joined;
    }

    /**
     * Here joined stays false, so loadData always takes the by-id request with this activeId.
     */
    public FZActiveJoinedPresenter(FZActiveJoinedContract.View view, String activeId) {
        super(view, null);
        this.activeId = activeId;
    }

    @Override
    public void loadData() {
        // When PatchProxy reports the call as handled, the body is skipped and no request is made.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (joined) {
            // The inherited pageOffset and pageSize are sent as strings; for example, offset 20
            // and size 10 go out as "20" and "10".
            mSubscriptions.add(FZNetBaseSubscription.subscribe(NetApiManager.getInstance().api.getJoinedActiveList(activeId, String.valueOf(pageOffset), String.valueOf(pageSize)), new FZNetBaseSubscriber<FZResponse<List<ActiveItem>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9050, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // Only the base subscriber's failure handling runs; nothing is passed on
                        // to the view here.
                        super.onFail(message);
                    }
                }

                @Override
                public void onSuccess(FZResponse<List<ActiveItem>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9049, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        // The list in response.data goes to the base class as it arrives, with no
                        // null check here.
                        FZActiveJoinedPresenter.this.handleData(response.data);
                    }
                }
            }));
            // This return keeps the by-id request below from also being sent.
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(NetApiManager.getInstance().api.getActiveListById(activeId, String.valueOf(pageOffset), String.valueOf(pageSize)), new FZNetBaseSubscriber<FZResponse<List<ActiveItem>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String message) {
                if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 9052, new Class[]{String.class}, Void.TYPE).isSupported) {
                    super.onFail(message);
                }
            }

            @Override
            public void onSuccess(FZResponse<List<ActiveItem>> response) {
                if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9051, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    FZActiveJoinedPresenter.this.handleData(response.data);
                }
            }
        }));
    }
}
