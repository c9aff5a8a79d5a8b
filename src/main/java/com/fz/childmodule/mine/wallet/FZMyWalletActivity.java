/*
 * Screen hosting the wallet list fragment; it sets the title and wires a presenter to that
 * fragment using a new MineModel.
 */
package com.fz.childmodule.mine.wallet;

import android.os.Bundle;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class FZMyWalletActivity extends FZBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_mine_my_wallet);
        // The cast relies on mFragment being the FZMyWalletFragment from createFragment, which
        // implements FZMyWalletContract.View.
        new FZMyWalletPresenter((FZMyWalletContract.View) mFragment, new MineModel());
    }

    @Override
    public FZMyWalletFragment createFragment() {
        return new FZMyWalletFragment();
    }
}
