/*
 * Pairs the wallet presenter and view on the shared list contract, typed on Object so that one
 * list can hold both the balance and the bills.
 */
package refactor.business.me.wallet;

import refactor.common.base.FZListDataContract;

/**
 * 功能描述：我的钱包相关presenter和界面
 */

public interface FZMyWalletContract {

	interface Presenter extends FZListDataContract.Presenter<Object> {
	}

	interface FZMyWalletView extends FZListDataContract.FZListDataView<Presenter> {
	}

}
