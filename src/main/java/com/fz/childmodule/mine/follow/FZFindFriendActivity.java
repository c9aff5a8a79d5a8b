package com.fz.childmodule.mine.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Find friends: phone-book friends and recommended friends to follow.
 */
public class FZFindFriendActivity extends FZBaseFragmentActivity<FZFindFriendFragment> {

    public static Intent createIntent(Context context) {
        return new Intent(context, FZFindFriendActivity.class);
    }

    @Override
    protected FZFindFriendFragment createFragment() {
        return new FZFindFriendFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("发现好友");
        new FZFindFriendPresenter(mFragment, new MineModel());
    }
}
