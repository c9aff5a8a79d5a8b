/*
 * Drives a member's space screen. subscribe loads the space once, shows it, and forwards it to the
 * works and info presenters, which get their data from this call. Each follow, unfollow, block,
 * unblock and remark request is tracked in mSubscriptions. Follow and unfollow flip the cached
 * is_following value locally rather than reloading, so subscribe's response must have arrived
 * first. Setting a remark also writes or removes the local remark record, keyed by the logged-in
 * user's uid and the viewed uid.
 */
package refactor.business.me.person_home;

import com.prilavex.child.peiyin.model.entity.User;

import refactor.business.login.LoginManager;
import refactor.business.me.MeModel;
import refactor.business.me.person_info.FZPersonInfoContract;
import refactor.business.me.person_works.FZPersonWorksContract;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.db.dao.NicknameResolver;
import refactor.service.db.bean.FZRemark;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * @描述 用户空间Presenter
 */
public class FZPersonHomePresenter extends FZBasePresenter implements FZPersonHomeContract.Presenter {
    private FZPersonHomeContract.View2 mView;
    private MeModel mModel;
    private String mUid;
    private FZPersonInfoContract.IPresenter mPersonInfoPresenter;
    private FZPersonWorksContract.IPresenter mPersonWorksPresenter;
    /**
     * Stays null until the space request succeeds with data, yet follow and cancelFollow read it.
     */
    private FZPersonSpace mPersonSpace;
    /**
     * 是否是旁观别人空间的
     */
    private boolean mIsFromForeigner;

    public FZPersonHomePresenter(FZPersonHomeContract.View2 view, MeModel model, String uid,
                                 FZPersonInfoContract.IPresenter personInfoPresenter,
                                 FZPersonWorksContract.IPresenter personWorksPresenter,
                                 boolean isFromForeigner) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        mPersonInfoPresenter = Preconditions.checkNotNull(personInfoPresenter);
        mPersonWorksPresenter = Preconditions.checkNotNull(personWorksPresenter);
        mView.setPresenter(this);
        mUid = uid;
        mIsFromForeigner = isFromForeigner;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mSubscriptions.add(RequestHelper.request(mModel.getPersonSpace(mUid), new ResponseCallback<FZResponse<FZPersonSpace>>() {
            @Override
            public void onSuccess(FZResponse<FZPersonSpace> response) {
                super.onSuccess(response);
                FZPersonSpace personSpace = response.data;
                // A null data payload leaves the screen and the child presenters unchanged.
                if (personSpace != null) {
                    mPersonSpace = personSpace;
                    mView.showPersonSpace(mPersonSpace);
                    mPersonWorksPresenter.refreshData(mPersonSpace);
                    mPersonInfoPresenter.refreshInfo(personSpace);
                }
            }
        }));
    }

    @Override
    public void follow() {
        // There is no failure handler here, so a failed follow leaves the cached follow state as
        // it was.
        mSubscriptions.add(RequestHelper.request(mModel.follow(mUid), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                // Toggles the value rather than setting it to 1: 0 becomes 1 and 1 becomes 0.
                mPersonSpace.is_following = 1 - mPersonSpace.is_following;
                mView.showFollowState(mPersonSpace);
            }
        }));
    }

    @Override
    public void cancelFollow() {
        mSubscriptions.add(RequestHelper.request(mModel.cancelFollow(mUid), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                // Same toggle as follow; cancelFollowSuccess is called after the follow state has
                // been redrawn.
                mPersonSpace.is_following = 1 - mPersonSpace.is_following;
                mView.showFollowState(mPersonSpace);
                mView.cancelFollowSuccess();
            }
        }));
    }

    @Override
    public void addBlack() {
        // On success only addBlackSuccess is called; this presenter hides the progress itself only
        // when the request fails.
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(mModel.addBlack(mUid), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                mView.addBlackSuccess();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                mView.hideProgress();
            }
        }));
    }

    @Override
    public void removeBlack() {
        // As with addBlack, progress is hidden here only when the request fails.
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(mModel.removeBlack(mUid), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                mView.removeBlackSuccess();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                mView.hideProgress();
            }
        }));
    }

    @Override
    public boolean isFromForeigner() {
        return mIsFromForeigner;
    }

    @Override
    public void setRemark(final String remarkName) {
        mView.showProgress();
        // Progress is shown before the request and hidden on both success and failure.
        mSubscriptions.add(RequestHelper.request(mModel.setRemark(mUid, remarkName), new ResponseCallback<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                mView.hideProgress();
                User user = LoginManager.getInstance().getUser();
                // A null or empty name deletes the stored remark instead of saving an empty one;
                // any other name is inserted for this pair of users. Both uids are passed as
                // strings, with the logged-in uid converted by concatenation.
                if (remarkName == null || remarkName.isEmpty()) {
                    NicknameResolver.getInstance().deleteRemark(user.uid + "", mUid);
                } else {
                    FZRemark remark = new FZRemark(remarkName, mUid, user.uid + "");
                    NicknameResolver.getInstance().insertRemark(remark);
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                mView.hideProgress();
            }
        }));
    }

}
