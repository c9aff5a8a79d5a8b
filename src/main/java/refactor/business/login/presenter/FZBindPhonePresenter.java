/*
 * Runs the network calls behind the binding screen and turns their replies into view callbacks.
 * Each request shows loading first, is added to mSubscriptions, and hides loading on both success
 * and failure. The two flags are set by the activity after construction. isTask goes into the bind
 * request, while jumpToMain is only kept for isJumpToMain.
 */
package refactor.business.login.presenter;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import refactor.business.login.contract.FZBindPhoneContract;
import refactor.business.login.model.BindPhoneModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.Preconditions;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

public class FZBindPhonePresenter extends FZBasePresenter implements FZBindPhoneContract.Presenter{
    private FZBindPhoneContract.View2 mView;
    private BindPhoneModel mModel;
    private boolean mIsJumpToMain;

    private boolean mIsTask;

    public FZBindPhonePresenter(FZBindPhoneContract.View2 view, BindPhoneModel model) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        // Registers this presenter on the view so the view's clicks can reach getCode and bind.
        mView.setPresenter(this);
    }

    public void setJumpToMain(boolean jumpToMain) {
        mIsJumpToMain = jumpToMain;
    }

    public void setIsTask(boolean isTask) {
        mIsTask = isTask;
    }

    @Override
    public boolean isJumpToMain() {
        return mIsJumpToMain;
    }

    @Override
    public void getCode(String phone, boolean isVoice) {
        mView.showLoading();
        // isVoice chooses between a voice code and a text code, and the other two arguments are
        // fixed for this screen.
        mSubscriptions.add(RequestHelper.request(mModel.requestCode(phone, false, 2, isVoice),
                new ResponseCallback<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        mView.hideLoading();
                        // Status 2 routes to the already-bound dialog instead of the sent-code
                        // countdown, and any other successful status counts as sent.
                        if(response.status==2){
                            mView.showPhoneBound();
                        }else{
                            mView.showCodeSent();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mView.hideLoading();
                    }
                }));
    }

    @Override
    public void bind(final String phone, String password, String userName, String verifyCode) {
        mView.showLoading();
        mSubscriptions.add(RequestHelper.request(mModel.bindPhone(userName, password, phone, verifyCode,
                mIsTask), new ResponseCallback<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> response) {
                super.onSuccess(response);
                mView.hideLoading();
                // The stored user is updated before the view navigates away on success.
                updateUserInfo(response.data, phone);
                mView.showBindSuccess(response.data);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mView.hideLoading();
            }
        }));
    }

    /**
     * Keeps the locally stored user and changes only its mobile and nickname, taking the phone
     * from the request and the nickname from the reply. It then saves the user back and starts the
     * message service with the reply's user.
     */
    private void updateUserInfo(User user, String phone) {
        User user2 = UserProxy.getInstance().getUser();
        user2.mobile = phone;
        user2.nickname = user.nickname;
        UserProxy.getInstance().setUser(user2);
        IShowDubbingApplication.getInstance().startRongImMessageService(user);
    }

}
