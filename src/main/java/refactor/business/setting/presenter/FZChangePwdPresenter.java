/*
 * Presenter behind the change-password screen. changePwd sends the request through RequestHelper
 * and keeps the subscription in mSubscriptions. On success it calls onPwdChanged on the view.
 */
package refactor.business.setting.presenter;

import com.prilavex.child.peiyin.model.entity.ChanagePwd;

import refactor.business.setting.model.SettingModel;
import refactor.business.setting.contract.FZChangePwdContract;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZChangePwdPresenter extends FZBasePresenter implements FZChangePwdContract.Presenter {

	private FZChangePwdContract.ChangePwdView mView;
	private SettingModel mModel;

	/**
	 * No null checks are made here; a null view throws at setPresenter.
	 */
	public FZChangePwdPresenter(FZChangePwdContract.ChangePwdView view, SettingModel model){
		mModel = model;
		mView = view;
		mView.setPresenter(this);
	}

	/**
	 * subscribe and unsubscribe are both empty, so nothing happens when they are called.
	 */
	@Override
	public void subscribe() {

	}

	@Override
	public void unsubscribe() {

	}

	@Override
	public void changePwd(String oldPwd, String newPwd) {
		mSubscriptions.a(RequestHelper.subscribe(mModel.changePwd(oldPwd, newPwd), new ResponseCallback<FZResponse<ChanagePwd>>() {
			@Override
			public void onSuccess(FZResponse<ChanagePwd> response) {
				super.onSuccess(response);
				mView.onPwdChanged();
			}

			// Failure is handled only by the base ResponseCallback; ChangePwdView has no error
			// method, so the view hears nothing.
			@Override
			public void onFail(String msg) {
				super.onFail(msg);
			}
		}));
	}
}
