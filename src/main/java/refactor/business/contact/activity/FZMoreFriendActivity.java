/*
 * Shows a friend list whose kind and title come from the launching Intent. newIntent stores them
 * under "key_type" and "key_title". onCreate reads them back, fills the title bar, and passes the
 * type to an FZMoreFriendPresenter bound to the fragment.
 */
package refactor.business.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;

import refactor.business.contact.contract.FZMoreFriendContract;
import refactor.business.contact.presenter.FZMoreFriendPresenter;
import refactor.business.contact.view.FZMoreFriendFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function: 新的好友和班级全部好友列表
 */

public class FZMoreFriendActivity extends FZBaseFragmentActivity {

    /**
     * Read from "key_type", and 0 when that extra is absent.
     */
    private int    friendType;
    /**
     * Null when the Intent has no "key_title" extra, so the title bar then gets null text.
     */
    private String title;

    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    /**
     * Use this builder so the extra keys match what onCreate reads.
     */
    public static Intent newIntent(Context context, int type, String title) {
        Intent intent = new Intent(context, FZMoreFriendActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_title", title);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 请求参数
        friendType = getIntent().getIntExtra("key_type", 0);
        title = getIntent().getStringExtra("key_title");

        // Must run after the extras are read, because setupViews uses title.
        setupViews();

        new FZMoreFriendPresenter((FZMoreFriendContract.View2) fragment, friendType);
    }

    private void setupViews() {
        titleView.setText(title);  // 标题
        // The button is hidden here, so its click listener below can only fire if other code makes
        // it visible.
        titleRightView.setVisibility(View.GONE); // 一键关注按钮
        titleRightView.setText(R.string.all_follow);  // 一键关注按钮文案
        titleRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment refreshes only when LoginChecker.needLogin(true) returns false;
                // otherwise the click does nothing more here.
                if (!LoginChecker.needLogin(true)) {
                    ((FZMoreFriendFragment) fragment).onRefresh();
                }
            }
        });
    }

    /**
     * Must return a type that implements FZMoreFriendContract.View2 and can be cast to
     * FZMoreFriendFragment, as onCreate and the click handler require.
     */
    protected FZMoreFriendFragment newFragment() {
        return new FZMoreFriendFragment();
    }

}
