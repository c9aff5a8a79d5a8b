/*
 * Loads a user's visitors in pages of 10 and keeps them in one list that the view's adapter reads
 * directly. subscribe re-reads the VIP flag and restarts at offset 0, loadMore steps the offset by
 * 10, and each reply clears the list on the first page before appending. Non-VIP users see at most
 * five visitors per page, and the rest of the page goes to showNeedVip as locked rows. follow and
 * followAll send requests, change is_following in place and ask the view to redraw.
 */
package com.fz.childmodule.mine.visitor;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

public class FZVisitorPresenter extends FZBasePresenter implements FZVisitorContract.Presenter {

    public FZVisitorContract.View view;//查看记录
    public FZVisitorContract.FollowAllView followAllView;//全部关注

    public MineModel model;
    public String userId;
    /**
     * Item offset of the page being requested: 0, then 10, 20 and so on.
     */
    public int offset;
    public boolean vip;
    /**
     * Set when a page was cut for a non-VIP user, so a later VIP load removes the VIP footer.
     */
    public boolean partialLoaded;
    public List<FZVisitor> visitors = new ArrayList<>();

    public FZVisitorPresenter(FZVisitorContract.View view, MineModel model, String userId) {
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        // Registers this presenter with the view so the view's calls reach it.
        this.view.setPresenter(this);
        this.userId = userId;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // VIP status is read again on each full reload, so after a purchase the reload shows every
        // visitor.
        vip = MineProviderManager.getInstance().getmLoginProvider().getUser().isVip();
        offset = 0;
        loadVisitors();
    }

    @Override
    public void loadMore() {
        offset += 10;
        loadVisitors();
    }

    public final void loadVisitors() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getVisitorList(userId, offset, 10)
                , new FZNetBaseSubscriber<FZResponse<FZVisitorWrapper>>() {
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // Errors replace the screen only when nothing is loaded yet; otherwise the
                        // rows already shown stay.
                        if (visitors.isEmpty()) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onSuccess(FZResponse<FZVisitorWrapper> response) {
                        super.onSuccess(response);
                        // The list is cleared here in the callback, not in subscribe, so old rows
                        // stay visible while a reload is in flight.
                        if (offset == 0) {
                            visitors.clear();
                        }
                        if (response.data == null || response.data.lists == null
                                || response.data.lists.isEmpty()) {
                            if (visitors.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showList(false);
                            }
                            return;
                        }
                        // A full page of 10 suggests there may be more; a reply of 7 gives hasMore
                        // false.
                        boolean hasMore = response.data.lists.size() >= 10;
                        if (vip) {
                            visitors.addAll(response.data.lists);
                            view.showList(hasMore);
                            if (partialLoaded) {
                                view.removeVipFooter();
                            }
                        } else {
                            List<FZVisitor> list = response.data.lists;
                            int size = list.size();
                            // With 8 rows the first 5 are shown and rows 5 to 7 are locked; 5 or
                            // fewer are all shown with no footer.
                            if (size > 5) {
                                visitors.addAll(list.subList(0, 5));
                                partialLoaded = true;
                                view.showNeedVip(99, list.subList(5, size));
                            } else {
                                visitors.addAll(list);
                            }
                            view.showList(false);
                        }
                        // Follow-all is enabled once any visitor is loaded, if a follow-all view
                        // has been registered.
                        if (!visitors.isEmpty() && followAllView != null) {
                            followAllView.setFollowAllEnabled(true);
                        }

                    }
                }));
    }

    @Override
    public void follow(final String uid) {
        // Only on success of the removeFan request is the local state flipped; a failure goes to
        // the base subscriber's handling.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeFan(uid)
                , new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        setFollow(uid);
                    }
                }));
    }

    private void setFollow(String uid) {
        for (FZVisitor visitor : visitors) {
            if (uid.equals(String.valueOf(visitor.visitor_uid))) {
                // is_following holds 0 or 1, so 1 minus it toggles 0 to 1 and 1 to 0 for every row
                // with this uid.
                visitor.is_following = 1 - visitor.is_following;
            }
        }
        view.updateList();
    }

    /**
     * Sends the uids of the loaded visitors not followed yet as one comma-joined request;
     * FollowAllSubscriber marks them followed. With none left nothing is sent.
     */
    @Override
    public void followAll() {
        StringBuilder uids = new StringBuilder();
        for (FZVisitor visitor : visitors) {
            if (!visitor.isFollowing()) {
                uids.append(visitor.visitor_uid).append(",");
            }
        }
        if (uids.length() > 0) {
            // The substring drops the trailing comma, so "12,34," is sent as "12,34".
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getFanState(uids.substring(0, uids.length() - 1)),
                    new FollowAllSubscriber(this)));
        }
    }

    @Override
    public void setFollowAllView(FZVisitorContract.FollowAllView followAllView) {
        this.followAllView = followAllView;
    }

    @Override
    public List<FZVisitor> getVisitors() {
        return visitors;
    }
}
