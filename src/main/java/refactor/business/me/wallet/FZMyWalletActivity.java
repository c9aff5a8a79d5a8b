/*
 * Hosts the wallet screen: the base activity shows the fragment from createFragment, and onCreate
 * sets the title and attaches a presenter to it.
 */
package refactor.business.me.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.me.MeModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 功能描述：我的钱包界面
 */

public class FZMyWalletActivity extends FZBaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// mTitleView and mView are only read after the base onCreate has run.
		super.onCreate(savedInstanceState);
		mTitleView.setText(R.string.my_wallet);
		// The cast holds only while the fragment built by createWalletFragment implements
		// FZMyWalletView; the presenter is created without being stored here.
		new FZMyWalletPresenter((FZMyWalletContract.FZMyWalletView) mView,new MeModel());
	}

	@Override
	protected Fragment createFragment() {
		return createWalletFragment();
	}

	/**
	 * Protected, so a subclass can supply a different wallet fragment without changing
	 * createFragment.
	 */
	protected FZMyWalletFragment createWalletFragment() {
		return new FZMyWalletFragment();
	}
}
