/*
 * Loads the user's new-fan messages page by page through MeModel and appends them to one list that
 * the fragment's adapter reads directly. It also sends follow, unfollow and follow-all requests.
 * Each request is added to mSubscriptions, and its callback updates list items in place and then
 * asks the view to redraw. subscribe must run to load the first page, and getMoreFans moves the
 * offset forward before fetching the next one.
 */
package refactor.business.me.new_fans;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.MeModel;
import refactor.common.utils.Checker;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

public class FZFansPresenter extends FZBasePresenter implements FZFansContract.Presenter {

    /**
     * Page size; a page with fewer messages than this is taken as the last one.
     */
    private final static int ROWS = 20;
    /**
     * Message type passed to getMessages for every page.
     */
    private final static String TYPE = "fans";
    /**
     * Offset of the next page; moves forward by ROWS, and back by ROWS when a page fails to load.
     */
    private int mStart; // 当前开始位置
    private MeModel mMeModel;
    private FZFansContract.FansView mView;
    /**
     * Shared with the adapter through getFanList, so pages are appended here and the list is never
     * replaced; the view must be told to redraw after each change.
     */
    private List<FZMessageRemindInfo> mFans = new ArrayList<>();

    public FZFansPresenter(FZFansContract.FansView view) {
        mView = Checker.checkNotNull(view);
        mView.setPresenter(this);
        mMeModel = new MeModel();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // mStart still holds its default of 0 here, so the first page is fetched.
        getFans();
    }

    /**
     * 过滤未处理的新粉丝
     */
    private List<FZMessageRemindInfo> filterUnReadFans(List<FZMessageRemindInfo> messages) {
        List<FZMessageRemindInfo> unreadMessageRemindInfos = new ArrayList<>();
        for (FZMessageRemindInfo message : messages) {
            if (message.status == 0) {
                unreadMessageRemindInfos.add(message);
            }
        }
        return unreadMessageRemindInfos;
    }

    /**
     * 获取新粉丝列表
     */
    private void getFans() {
        mSubscriptions.add(RequestHelper.subscribe(mMeModel.getMessages(mStart, ROWS, TYPE), new ResponseCallback<FZResponse<List<FZMessageRemindInfo>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZMessageRemindInfo>> response) {
                super.onSuccess(response);
                List<FZMessageRemindInfo> messages = response.data;
                if (messages != null && !messages.isEmpty()) {
                    // A full page means more may follow: with ROWS at 20, a page of 20 items gives
                    // hasMore true and a page of 12 gives false.
                    boolean hasMore = messages.size() >= ROWS ? true : false;
                    mFans.addAll(messages);
                    mView.showList(hasMore);
                } else {
                    // A null or empty page after earlier pages just ends paging; the empty view
                    // appears only when nothing was ever loaded.
                    if (mFans.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mView.showList(false);
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                // Undoes the advance made by getMoreFans so the same page is requested next time;
                // the guard keeps the offset from going below 0 when the first page fails.
                if (mStart >= ROWS) {
                    mStart -= ROWS;
                }
                // A failure on a later page leaves the already loaded list on screen.
                if (mFans.isEmpty()) {
                    mView.showError();
                }
            }
        }));
    }

    @Override
    public void getMoreFans() {
        // Advances before fetching; onFail rolls this back if the page fails.
        mStart += ROWS;
        getFans();
    }

    @Override
    public List<FZMessageRemindInfo> getFanList() {
        return mFans;
    }

    @Override
    public void follow(final String userId) {
        mSubscriptions.add(RequestHelper.subscribe(mMeModel.follow(userId), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);

                changeStatus(userId);
            }
        }));
    }

    /**
     * 一键关注
     */
    @Override
    public void followAll() {
        if (mFans == null || mFans.size() <= 0) {
            return;
        }

        StringBuilder uids = new StringBuilder();
        for (FZMessageRemindInfo item : mFans) {
            // Collects only fans not yet followed, each followed by a comma, so ids 5 and 9 give
            // "5,9,"; the trailing comma is cut off before sending.
            if (item.is_following <= 0) {
                uids.append(item.from_uid).append(",");
            }
        }

        // Every loaded fan is already followed, so only a tip is shown and no request is sent.
        if (uids.length() <= 0) {
            mView.showToast(R.string.followed_all_tip);
            return;
        }

        mView.showProgress();
        mSubscriptions.add(RequestHelper.subscribe(mMeModel.followUsers(uids.substring(0, uids.length() - 1)), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);

                if (mFans != null && mFans.size() > 0) {
                    for (FZMessageRemindInfo item : mFans) {
                        // Marks every loaded fan as followed locally instead of fetching the list
                        // again.
                        item.is_following = 1;
                    }
                    mView.refreshFans();
                    mView.hideProgress();
                }
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                mView.hideProgress();
            }
        }));
    }

    @Override
    public void cancelFollow(final String userId) {
        mSubscriptions.add(RequestHelper.subscribe(mMeModel.cancelFollow(userId), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                changeStatus(userId);
            }
        }));
    }

    private void changeStatus(final String userId) {
        for (FZMessageRemindInfo fan : mFans) {
            // Matches on tyid, the value the fragment passes as userId, and flips is_following
            // between 0 and 1.
            if (userId.equals(String.valueOf(fan.tyid))) {
                fan.is_following = 1 - fan.is_following;
            }
        }
        mView.refreshFans();
    }
}
