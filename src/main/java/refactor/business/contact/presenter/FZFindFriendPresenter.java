package refactor.business.contact.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contact.contract.FZFindFriendContract;
import refactor.business.contact.model.ContactDataManager;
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
 * 通讯录、推荐好友 PresenterImpl
 */
public class FZFindFriendPresenter extends FZBasePresenter implements FZFindFriendContract.Presenter {
    private FZFindFriendContract.View2 mView;
    private List<FZFriendModuleInfo> mFriendModuleList = new ArrayList<>();
    private ContactModel mContactModel;
    private Context mContext;
    private static final int SHOW_COUNT = 5;

    public FZFindFriendPresenter(Context context, FZFindFriendContract.View2 view) {
        mContext = context;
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
        //请求手机通讯录相关信息
        ContactDataManager.getInstance().loadContacts(mContext);

        refreshData();
    }

    private void filterData(List<FZFriendModuleInfo> data) {
        boolean isContactEmpty = true;
        for (FZFriendModuleInfo infoList : data) {
            if (infoList.list==null || infoList.list.isEmpty()){
                continue;
            }
            if (infoList.type==1) {
                isContactEmpty = false;
                //超出5个，只取前5条
                if (infoList.list.size()>SHOW_COUNT){
                    infoList.list = infoList.list.subList(0,SHOW_COUNT);
                }
            }
            mFriendModuleList.add(infoList);
        }
        if (isContactEmpty){
            FZFriendModuleInfo moduleInfo = new FZFriendModuleInfo();
            moduleInfo.type = 0;
            moduleInfo.name = "通讯录好友";
            mFriendModuleList.add(0,moduleInfo);
        }
    }

    @Override
    public List<FZFriendModuleInfo> getFriendModuleList() {
        return mFriendModuleList;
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

    @Override
    public void refreshData() {
        mView.showLoading();
        mFriendModuleList.clear();
        Observable<FZResponse<List<FZFriendModuleInfo>>> observable = mContactModel.getFindFriendModules();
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
}
