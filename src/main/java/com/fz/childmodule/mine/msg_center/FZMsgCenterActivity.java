package com.fz.childmodule.mine.msg_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Message centre screen: hosts FZMsgCenterFragment and wires its presenter.
 */
public class FZMsgCenterActivity extends FZBaseFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, FZMsgCenterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_mine_my_message);
        new FZMsgCenterPresenter((FZMsgCenterContract.View) mFragment, new MineModel(),
                getString(R.string.module_mine_xiaoqujun_title));
    }

    @Override
    public FZMsgCenterFragment createFragment() {
        return new FZMsgCenterFragment();
    }
}
