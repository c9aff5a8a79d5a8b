package refactor.business.contact.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contact.contract.FZMoreFriendContract;
import refactor.business.contact.model.ContactModel;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.Observable;

/**
 * 新的好友、推荐好友 加载更多 PresenterImpl
 */
public class FZMoreFriendPresenter extends FZBasePresenter implements FZMoreFriendContract.Presenter {
    private FZMoreFriendContract.View2 mView;
    private List<FZFriendInfo> mFriendList = new ArrayList<>();
    private ContactModel mContactModel;
    private int mType;
    private static final int ROWS = 20;
    private int mStart;

    public FZMoreFriendPresenter(FZMoreFriendContract.View2 view, int type) {
        mContactModel = new ContactModel();
        mView = view;
        mType = type;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        getFriend();
    }


    private void getFriend() {
        mSubscriptions.add(RequestHelper.request(mContactModel.getFriendList(mType, mStart, ROWS), new
                ResponseCallback<FZResponse<List<FZFriendInfo>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZFriendInfo>> response) {
                super.onSuccess(response);
                if (response.data == null || response.data.isEmpty()) {
                    //如果请求下来的数据为空，则显示空页面或者关闭加载更多
                    if (mFriendList.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mView.setLoadMoreEnabled(false);
                    }
                } else {
                    boolean rightSize = response.data.size() >= ROWS;
                    mFriendList.addAll(response.data);
                    mView.setLoadMoreEnabled(rightSize);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                //列表为空时才显示失败界面
                if (mFriendList.isEmpty()) {
                    mView.showError();
                }
            }
        }));
    }

    @Override
    public List<FZFriendInfo> getFriendList() {
        return mFriendList;
    }

    @Override
    public void getMoreFriendList() {
        mStart += ROWS;
        getFriend();
    }

    @Override
    public void follow(final FZFriendInfo friendInfo) {
        Observable<FZResponse> observable = mContactModel.followUser(friendInfo.uid + "");
        mSubscriptions.add(RequestHelper.request(observable, new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                friendInfo.is_following = 1;
                mView.onFollowed();
            }
        }));
    }
}
