/*
 * Presenter behind the change-phone screen. Each method sends a request from SettingModel through
 * RequestHelper and keeps the subscription in the inherited mSubscriptions. It then reports
 * success or failure back to the view.
 */
package refactor.business.setting.presenter;

import com.prilavex.child.peiyin.model.entity.Result;

import refactor.business.setting.model.SettingModel;
import refactor.business.setting.contract.FZChangeBindPhoneContract;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZChangeBindPhonePresenter extends FZBasePresenter implements FZChangeBindPhoneContract.Presenter {

	private SettingModel mModel;
	private FZChangeBindPhoneContract.ChangeBindPhoneView mView;

	/**
	 * Both arguments go through Preconditions.checkNotNull before use. The presenter then
	 * registers itself with the view so the view can call getCode and changeBindPhone.
	 */
	public FZChangeBindPhonePresenter(FZChangeBindPhoneContract.ChangeBindPhoneView view, SettingModel model) {
		mView = Preconditions.checkNotNull(view);
		mModel = Preconditions.checkNotNull(model);
		mView.setPresenter(this);
	}

	@Override
	public void getCode(final String mobile, int sendType, int loginOrReg, final int bizType) {
		mSubscriptions.a(RequestHelper.subscribe(mModel.getCode(mobile, sendType, loginOrReg, bizType), new ResponseCallback<FZResponse>() {
			@Override
			public void onSuccess(FZResponse response) {
				super.onSuccess(response);
				// The value passed to showCodeCountdown is the bizType argument given to getCode;
				// this method computes no countdown of its own.
				mView.showCodeCountdown(bizType);
			}

			@Override
			public void onFail(String msg) {
				super.onFail(msg);
				// The failure message reaches the view only after the base callback's onFail has
				// run.
				mView.showCodeError(msg);
			}
		}));
	}

	@Override
	public void changeBindPhone(String mobile, String code, String oldPwd) {
		mSubscriptions.a(RequestHelper.subscribe(mModel.changeBindPhone(mobile, code, oldPwd), new ResponseCallback<FZResponse<Result>>() {
			@Override
			public void onSuccess(FZResponse<Result> response) {
				super.onSuccess(response);
				mView.onBindPhoneChanged();
			}

			@Override
			public void onFail(String msg) {
				super.onFail(msg);
				// Bind failures go to showBindError, apart from code-request failures, so the view
				// can tell the two cases apart.
				mView.showBindError(msg);
			}
		}));
	}
}
