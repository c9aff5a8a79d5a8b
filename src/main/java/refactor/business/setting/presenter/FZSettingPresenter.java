/*
 * Presenter behind the settings screen. getVersion sends the version response's data to the view
 * and reports errors. logOut runs the logout request, then afterLogOut, and tells the view once
 * the chain succeeds. Both subscriptions are kept in the inherited mSubscriptions.
 */
package refactor.business.setting.presenter;

import com.prilavex.child.peiyin.model.entity.Version;

import refactor.business.setting.model.SettingModel;
import refactor.business.setting.contract.FZSettingContract;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZSettingPresenter extends FZBasePresenter implements FZSettingContract.Presenter {

	private SettingModel mModel;
	private FZSettingContract.SettingView mView;

	/**
	 * View and model are checked for null before the presenter registers itself with the view.
	 */
	public FZSettingPresenter(FZSettingContract.SettingView view, SettingModel model) {
		mView = Preconditions.checkNotNull(view);
		mModel = Preconditions.checkNotNull(model);
		mView.setPresenter(this);
	}

	@Override
	public void getVersion() {
		mSubscriptions.a(RequestHelper.subscribe(mModel.getVersion(), new ResponseCallback<FZResponse<Version>>() {
			@Override
			public void onSuccess(FZResponse<Version> response) {
				super.onSuccess(response);
				// response.data is passed on unchecked, so showVersion must cope with a null
				// version.
				mView.showVersion(response.data);
			}

			@Override
			public void onFail(String msg) {
				super.onFail(msg);
				mView.showError(msg);
			}
		}));
	}

	@Override
	public void logOut() {
		// after the first logout request succeeds, chain the follow-up request
		mSubscriptions.a(RequestHelper.subscribe(
				mModel.logOut().b(response -> mModel.afterLogOut()), new ResponseCallback<FZResponse>() {
					// The response here comes from afterLogOut, not logOut. With no onFail
					// override, a failure at either step skips onLogOut and is handled only by the
					// base callback.
					@Override
					public void onSuccess(FZResponse response) {
						super.onSuccess(response);
						mView.onLogOut();
					}
				}));
	}
}
