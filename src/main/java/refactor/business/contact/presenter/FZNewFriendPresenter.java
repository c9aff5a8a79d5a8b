package refactor.business.contact.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contact.contract.FZNewFriendContract;
import refactor.business.contact.model.ContactModel;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.Observable;

/**
 * 新增好友（通讯录好友、新的好友、推荐好友） PresenterImpl
 */
public class FZNewFriendPresenter extends FZBasePresenter implements FZNewFriendContract.Presenter {
    private FZNewFriendContract.View2 mView;
    private List<FZFriendModuleInfo> mNewFriendModuleList = new ArrayList<>();
    private ContactModel mContactModel;

    public FZNewFriendPresenter(FZNewFriendContract.View2 view) {
        mView = Preconditions.checkNotNull(view);
        mContactModel = new ContactModel();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        getData();
    }

    private void getData() {
        mView.showLoading();
        mNewFriendModuleList.clear();
        Observable<FZResponse<List<FZFriendModuleInfo>>> observable = mContactModel.getNewFriendModules();
        mSubscriptions.add(RequestHelper.request(observable, new ResponseCallback<FZResponse<List<FZFriendModuleInfo>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZFriendModuleInfo>> response) {
                super.onSuccess(response);
                filterData(response.data);
                mView.setLoadMoreEnabled(false);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mView.showError();
            }
        }));
    }

    private void filterData(List<FZFriendModuleInfo> data) {
        for (FZFriendModuleInfo moduleInfo : data) {
            if (moduleInfo.list == null || moduleInfo.list.isEmpty()){
                continue;
            }
            mNewFriendModuleList.add(moduleInfo);
        }
    }

    @Override
    public List<FZFriendModuleInfo> getNewFriendList() {
        return mNewFriendModuleList;
    }

    @Override
    public void follow(final FZFriendInfo friendInfo) {
        Observable<FZResponse> observable = mContactModel.followUser(friendInfo.uid+"");
        mSubscriptions.add(RequestHelper.request(observable,new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                friendInfo.is_following =1;
                mView.onFollowed();
            }
        }));
    }
}
