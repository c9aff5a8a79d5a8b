/*
 * Loads visitors page by page through MeModel into one list shared with the fragment's adapter,
 * and caps what non-VIP users see. From each page only the first five are listed, and the rest go
 * to the view for a blurred VIP teaser. Follow, unfollow and follow-all requests flip the local
 * follow flags on success. The activity's follow-all button is enabled once any visitor is loaded.
 * subscribe must run before paging, since it sets the VIP flag and resets the offset.
 */
package refactor.business.me.visitor;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.MeModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.Preconditions;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZVisitorPresenter extends FZBasePresenter implements FZVisitorContract.Presenter {
    /**
     * Page size requested; a full page of 10 is taken to mean more may follow.
     */
    private static final int ROWS          = 10;
    /**
     * The most visitors per page a non-VIP user is shown.
     */
    private static final int LIMIT         = 5;
    private FZVisitorContract.VisitorView mView;
    /**
     * Offset of the next request; getMoreVisitors advances it by 10, which matches ROWS.
     */
    private int                           mStart;
    private List<FZVisitor>               mVisitors     = new ArrayList<>();
    private MeModel                       mModel;
    private boolean                       mIsVip;
    /**
     * Set once any page was truncated, so a later VIP load knows to remove the teaser footer.
     */
    private boolean                       mIsLimited;
    private FZVisitorContract.FollowAllView mFollowAllView;
    private String                        mMemberId;

    public FZVisitorPresenter(FZVisitorContract.VisitorView view, MeModel model, String memberId) {
        this.mView = Preconditions.checkNotNull(view);
        this.mModel = Preconditions.checkNotNull(model);
        // Registers this presenter with the view, which calls back through the Presenter
        // interface.
        this.mView.setPresenter(this);
        this.mMemberId = memberId;
    }

    public void setFollowAllView(FZVisitorContract.FollowAllView followAllView) {
        this.mFollowAllView = followAllView;
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // VIP status is re-read on every subscribe, so a reload after purchase drops the limit.
        mIsVip = UserProxy.getInstance().getUser().isVip();
        mStart = 0;
        getVisitors();
    }

    private void getVisitors() {
        mSubscriptions.add(RequestHelper.request(mModel.getVisitors(mMemberId, mStart, ROWS), new ResponseCallback<FZResponse<FZVisitorWrapper>>() {
            @Override
            public void onSuccess(FZResponse<FZVisitorWrapper> response) {
                super.onSuccess(response);

                // The first page replaces the list and later pages append to it.
                if (mStart == 0) {
                    mVisitors.clear();
                }
                FZVisitorWrapper data = response.data;
                // A null body, a null list or an empty list all end paging. The empty view appears
                // if nothing was ever loaded; otherwise the list stays without load-more.
                if (data == null || data.lists == null || data.lists.isEmpty()) {
                    /*没有结果了*/
                    if (mVisitors.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mView.showList(false);
                    }
                } else {
                    //判断下次是否还有数据
                    boolean hasMore = data.lists.size() >= ROWS;
                    if (mIsVip) {
                        mVisitors.addAll(data.lists);
                        mView.showList(hasMore);
                        if (mIsLimited) {//有可能用户已经vip了
                            mView.removeVipFooter();
                        }
                    } else {
                        List<FZVisitor> visitors = data.lists;
                        int size = visitors.size();
                        // For example, with 8 results the first 5 are appended and subList(5, 8),
                        // three entries, goes to the teaser; with 5 or fewer all are shown.
                        // Load-more is never offered to a non-VIP user.
                        if (size > LIMIT) {//最多只显示5条
                            mVisitors.addAll(visitors.subList(0, LIMIT));
                            mIsLimited = true;
                            List<FZVisitor> hidden = visitors.subList(LIMIT, size);
                            mView.showLimitedVisitors(99/*total*/, hidden);
                        } else {
                            mVisitors.addAll(visitors);
                        }

                        mView.showList(false);//不显示footer
                    }

                    // The button is only ever enabled here and never disabled again.
                    if (!mVisitors.isEmpty()) {
                        if (mFollowAllView != null) {
                            mFollowAllView.setFollowAllEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // The error view replaces the screen only when nothing is shown yet; otherwise the
                // existing rows stay.
                if (mVisitors.isEmpty()) {
                    mView.showError();
                }
            }
        }));
    }

    @Override
    public void getMoreVisitors() {
        mStart += 10;
        getVisitors();
    }

    @Override
    public List<FZVisitor> getVisitorList() {
        return mVisitors;
    }

    @Override
    public void follow(final String uid) {
        mSubscriptions.add(RequestHelper.request(mModel.follow(uid), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                changeStatus(uid);
            }
        }));
    }

    @Override
    public void cancelFollow(final String uid) {
        mSubscriptions.add(RequestHelper.request(mModel.cancelFollow(uid), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                changeStatus(uid);
            }
        }));
    }

    @Override
    public void followAll() {
        mView.showProgress();
        List<String> uidList = new ArrayList<>();
        String uids = "";
        // Collects each unfollowed visitor_uid once, joined with a trailing comma. For example,
        // unfollowed uids 3, 7, 3 give "3,7,".
        for (FZVisitor v : mVisitors) {
            if (!v.isFollowing() && !uidList.contains(v.visitor_uid + "")) {
                uidList.add(v.visitor_uid + "");
                uids += v.visitor_uid + ",";
            }
        }
        // If nothing is left to follow, the already-followed message is shown without sending a
        // request.
        if (!"".equals(uids)) {
            mSubscriptions.add(RequestHelper.request(mModel.followAll(uids), new ResponseCallback<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    super.onSuccess(response);
                    // Marks every loaded visitor as followed, including those already followed.
                    for (FZVisitor v : mVisitors) {
                        v.setIsFollowing(true);
                    }
                    mView.showMessage(IShowDubbingApplication.getInstance().getContext().getString(R.string.follow_all_success));
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    mView.onFollowAllFail();
                }
            }));
        } else {
            mView.showMessage(IShowDubbingApplication.getInstance().getContext().getString(R.string.followed_all));
        }
    }

    private void changeStatus(String uid) {
        for (FZVisitor v : mVisitors) {
            if (uid.equals(String.valueOf(v.visitor_uid))) {
                // Toggles rather than sets, so follow and cancelFollow can share this method;
                // every entry with the uid flips.
                v.is_following = 1 - v.is_following;
            }
        }
        mView.refreshAdapter();
    }

}
