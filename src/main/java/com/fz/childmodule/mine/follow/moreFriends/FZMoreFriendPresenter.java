/*
 * Drives a paged list of suggested friends for one view: subscribe shows loading and fetches the
 * first page, loadMore moves mOffset by 20 and fetches the next page, and refresh resets mOffset
 * and fetches after a 2000 ms delay. Each page lands in mFriendList, which the view reads through
 * getFriendList, and follow and followAll change is_following on its entries before asking the
 * view to redraw. Every request is added to mSubscriptions. Each method first calls
 * PatchProxy.proxy and returns early when it reports support.
 */
package com.fz.childmodule.mine.follow.moreFriends;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.follow.FZFriendInfo;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FZMoreFriendPresenter extends FZBasePresenter implements FZMoreFriendContract.Presenter{
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZMoreFriendContract.View mView;
    /**
     * Returned as-is by getFriendList, so the view sees every change in place; it is cleared only
     * when a page arrives while mOffset is 0.
     */
    public List<FZFriendInfo> mFriendList = new ArrayList<>();
    /**
     * Start index of the page being requested; it moves in steps of 20, the page size passed to
     * getFriends.
     */
    public int mOffset;
    /**
     * Passed unchanged as the first argument of every getFriends call.
     */
    public int mType;
    public MineModel model = new MineModel();

    /**
     * Registers itself with the view here, so the view already holds this presenter when subscribe
     * runs.
     */
    public FZMoreFriendPresenter(FZMoreFriendContract.View view, int type) {
        mView = view;
        mType = type;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        mView.showLoading();
        loadFriends(0);
    }

    /**
     * Waits delayTime milliseconds on an Rx timer, then requests 20 friends at mOffset. mOffset is
     * read when the timer fires, not when this method is called, so a change during the delay
     * alters the request.
     */
    public final void loadFriends(int delayTime) {
        if (PatchProxy.proxy(new Object[]{new Integer(delayTime)}, this, changeQuickRedirect, false, 18201, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(Observable.timer(delayTime, TimeUnit.MILLISECONDS).flatMap(new Function<Long, ObservableSource<FZResponse<List<FZFriendInfo>>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<FZResponse<List<FZFriendInfo>>> apply(Long aLong) throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 18208, new Class[]{Long.class}, ObservableSource.class);
                if (proxy.isSupported) {
                    return (ObservableSource) proxy.result;
                }
                MineModel mineModel = FZMoreFriendPresenter.this.model;
                FZMoreFriendPresenter presenter = FZMoreFriendPresenter.this;
                return mineModel.getFriends(presenter.mType, presenter.mOffset, 20);
            }
        }), new FZNetBaseSubscriber<FZResponse<List<FZFriendInfo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZFriendInfo>> response) {
                boolean hasMore = false;
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18206, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // A page requested at offset 0 replaces the list, so the first load and refresh
                // drop earlier entries instead of appending to them.
                if (FZMoreFriendPresenter.this.mOffset == 0) {
                    FZMoreFriendPresenter.this.mFriendList.clear();
                }
                List<FZFriendInfo> list = response.data;
                // An empty or missing page shows the empty state only when nothing is loaded;
                // otherwise the current list stays and showList(false) stops further paging.
                if (list == null || list.isEmpty()) {
                    if (FZMoreFriendPresenter.this.mFriendList.isEmpty()) {
                        FZMoreFriendPresenter.this.mView.showEmpty();
                    } else {
                        FZMoreFriendPresenter.this.mView.showList(false);
                    }
                } else {
                    // a full page means more may follow
                    if (response.data.size() >= 20) {
                        // Example: 20 returned items set hasMore to true, so the next loadMore
                        // asks for offset 20; 12 items leave it false.
                        hasMore = true;
                    }
                    FZMoreFriendPresenter.this.mFriendList.addAll(response.data);
                    FZMoreFriendPresenter.this.mView.showList(hasMore);
                }
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18207, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(message);
                // A failure after data has loaded keeps the current list on screen; only an empty
                // list switches to the error state.
                if (FZMoreFriendPresenter.this.mFriendList.isEmpty()) {
                    FZMoreFriendPresenter.this.mView.showError();
                }
            }
        }));
    }

    @Override
    public List<FZFriendInfo> getFriendList() {
        return this.mFriendList;
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The offset moves before the request is made, so from offset 0 the next request asks for
        // items 20 to 39.
        this.mOffset += 20;
        loadFriends(0);
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resetting to offset 0 makes the arriving page clear mFriendList; the 2000 ms delay
        // postpones the request itself.
        this.mView.showLoading();
        this.mOffset = 0;
        loadFriends(2000);
    }

    @Override
    public void follow(final FZFriendInfo friend) {
        if (PatchProxy.proxy(new Object[]{friend}, this, changeQuickRedirect, false, 18203, new Class[]{FZFriendInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Calls removeFan with the friend's uid as a string; only on success is the passed entry
        // set to is_following = 1 and the view redrawn, so a failed request leaves the entry
        // unchanged.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.removeFan(friend.uid + ""), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18210, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                friend.is_following = 1;
                FZMoreFriendPresenter.this.mView.updateList();
            }
        }));
    }

    @Override
    public void followAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds a comma-separated list of uids whose is_following is 0 or less: uids 5 (0), 7 (1)
        // and 9 (0) give "5,9,", and the substring below drops the trailing comma to send "5,9".
        StringBuilder sb = new StringBuilder();
        for (FZFriendInfo next : this.mFriendList) {
            if (next.is_following <= 0) {
                sb.append(next.uid);
                sb.append(",");
            }
        }
        // When no entry still needs following, no request is made and a toast is shown instead.
        if (sb.length() > 0) {
            this.mView.showProgress();
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getFanState(sb.substring(0, sb.length() - 1)), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18211, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    // Marks every entry as followed, including entries added after the request
                    // began; the view calls, hideProgress among them, run only when the list is
                    // non-empty.
                    if (FZMoreFriendPresenter.this.mFriendList != null && FZMoreFriendPresenter.this.mFriendList.size() > 0) {
                        for (FZFriendInfo next : FZMoreFriendPresenter.this.mFriendList) {
                            next.is_following = 1;
                        }
                        FZMoreFriendPresenter.this.mView.updateList();
                        FZMoreFriendPresenter.this.mView.onFollowAllSuccess();
                        FZMoreFriendPresenter.this.mView.hideProgress();
                    }
                }

                @Override
                public void onFail(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18212, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(message);
                    // Hides the progress and reports through onFollowAllFail without changing any
                    // entry.
                    FZMoreFriendPresenter.this.mView.hideProgress();
                    FZMoreFriendPresenter.this.mView.onFollowAllFail();
                }
            }));
            return;
        }
        this.mView.showToast(R.string.module_mine_followed_all_tip);
    }
}
