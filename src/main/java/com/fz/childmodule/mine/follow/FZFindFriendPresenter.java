package com.fz.childmodule.mine.follow;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the recommended friend groups (book friends, same school, same dubbing) of the
 * find-friends page and follows a friend from them.
 */
public class FZFindFriendPresenter extends FZBasePresenter implements FZFindFriendContract.Presenter {

    public FZFindFriendContract.View mView;
    public MineModel mModel;
    public List<FZFriendModuleInfo> mModules = new ArrayList<>();

    public FZFindFriendPresenter(FZFindFriendContract.View view, MineModel model) {
        mView = view;
        mModel = model;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        loadMoreFriends();
    }

    @Override
    public List<FZFriendModuleInfo> getRecommendFriends() {
        return mModules;
    }

    /**
     * Reloads the groups; groups without friends are left out.
     */
    @Override
    public void loadMoreFriends() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.netApi.getFansIndex(),
                new FZNetBaseSubscriber<FZResponse<List<FZFriendModuleInfo>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZFriendModuleInfo>> response) {
                        super.onSuccess(response);
                        mModules.clear();
                        if (response.data != null) {
                            for (FZFriendModuleInfo module : response.data) {
                                if (module.list != null && !module.list.isEmpty()) {
                                    mModules.add(module);
                                }
                            }
                        }
                        if (mModules.isEmpty()) {
                            mView.showEmptyFriends();
                        } else {
                            mView.showList(false);
                        }
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                        mView.showError();
                    }
                }));
    }

    @Override
    public void addFriend(final FZFriendInfo friend) {
        mView.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.removeFan(String.valueOf(friend.uid)),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        mView.hideProgress();
                        friend.setIsFollowing(true);
                        mView.showList(false);
                    }

                    @Override
                    public void onFail(String fail) {
                        super.onFail(fail);
                        mView.hideProgress();
                    }
                }));
    }
}
