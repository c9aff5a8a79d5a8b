/*
 * Loads the wallet list for its view. On a refresh it zips the balance request with the first page
 * of bills into one response whose list starts with the balance. On later pages it requests only
 * bills. Either way the result goes to the shared success handling of the base presenter, and a
 * failure tells the view to show its error.
 */
package refactor.business.me.wallet;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.MeModel;
import refactor.business.pay.FZAccountBean;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

import rx.Observable;
import rx.functions.Func2;

/**
 * 功能描述：我的钱包界面
 */

public class FZMyWalletPresenter extends FZListDataPresenter<FZMyWalletContract.FZMyWalletView,
				MeModel, Object> implements FZMyWalletContract.Presenter {


	public FZMyWalletPresenter(FZMyWalletContract.FZMyWalletView view, MeModel model) {
		super(view, model);
	}

	@Override
	protected void loadData() {
		// A raw Observable, so the bill request and the zipped request can both go to the same
		// typed callback.
		Observable source;
		if (isRefresh()) {
			// on refresh the account balance is loaded together with the first page of bills
			source = Observable.zip(mModel.getAccount(),mModel.getBills(mStart,mRows),new Func2<FZResponse<FZAccountBean>, FZResponse<List<FZMyWalletBill>>, FZResponse<List<Object>>>() {

				@Override
				public FZResponse<List<Object>> call(FZResponse<FZAccountBean> accountBeanFZResponse, FZResponse<List<FZMyWalletBill>> listFZResponse) {
					FZResponse<List<Object>> fzResponse = new FZResponse<>();
					// The merged response counts as a success only when both responses have status
					// 1. If the balance succeeds but the bills return status 0, status is 0 and
					// data stays unset.
					if (accountBeanFZResponse.status==1&&listFZResponse.status==1){
						List<Object> objects = new ArrayList<>();
						// A null balance or an empty bill page is skipped, so a refresh with no
						// bills yields a list holding only the balance.
						if (accountBeanFZResponse.data != null) {
							objects.add(accountBeanFZResponse.data);
						}
						if (Preconditions.isNotEmpty(listFZResponse.data)){
							objects.addAll(listFZResponse.data);
						}
						fzResponse.status=1;
						fzResponse.data=objects;
					}else {
						fzResponse.status=0;
					}
					return fzResponse;
				}
			});
		} else {
			source = mModel.getBills(mStart, mRows);
		}
		// Stored in mSubscriptions, so the request belongs to this presenter's subscription set.
		mSubscriptions.add(RequestHelper.subscribe(source, new ResponseCallback<FZResponse<List<Object>>>() {
			@Override
			public void onSuccess(FZResponse<List<Object>> data) {
				super.onSuccess(data);
				success(data);
			}

			@Override
			public void onFailure(String msg) {
				super.onFailure(msg);
				mView.showError();
			}
		}));
	}
}
