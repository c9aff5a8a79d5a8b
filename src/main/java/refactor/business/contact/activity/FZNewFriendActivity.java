/*
 * Shows the new-friends list. createFragment supplies an FZNewFriendFragment, and onCreate sets
 * the title and attaches an FZNewFriendPresenter to it. No extras are read, so a plain Intent
 * starts it.
 */
package refactor.business.contact.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.contact.contract.FZNewFriendContract;
import refactor.business.contact.presenter.FZNewFriendPresenter;
import refactor.business.contact.view.FZNewFriendFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function: 新的好友列表 Activity
 */

public class FZNewFriendActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter below takes only the fragment, cast to FZNewFriendContract.View2.
        titleView.setText(R.string.new_friend_title);  // 标题

        // 新的好友 Presenter
        new FZNewFriendPresenter((FZNewFriendContract.View2) fragment);
    }

    protected FZNewFriendFragment newFragment() {
        return new FZNewFriendFragment();
    }

}
