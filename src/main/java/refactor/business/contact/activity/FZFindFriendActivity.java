/*
 * Shows the friend-search screen. createFragment supplies an FZFindFriendFragment, and onCreate
 * sets the title and binds an FZFindFriendPresenter to that fragment.
 */
package refactor.business.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.contact.contract.FZFindFriendContract;
import refactor.business.contact.presenter.FZFindFriendPresenter;
import refactor.business.contact.view.FZFindFriendFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function: 新的好友搜索
 */

public class FZFindFriendActivity extends FZBaseFragmentActivity {

    /**
     * Delegates to newFragment so the hosted fragment type is set in one place.
     */
    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    /**
     * The Intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FZFindFriendActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter below takes the inherited activity first, then the fragment cast to
        // FZFindFriendContract.View2, which newFragment's type must implement.
        titleView.setText(R.string.find_friend_title);  // 标题

        // 搜索发现 Presenter
        new FZFindFriendPresenter(activity, (FZFindFriendContract.View2) fragment);
    }

    protected FZFindFriendFragment newFragment() {
        return new FZFindFriendFragment();
    }

}
