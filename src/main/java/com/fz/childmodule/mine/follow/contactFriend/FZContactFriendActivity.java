/*
 * Hosts the contact-friends screen. The base activity creates the fragment from createFragment,
 * and onCreate sets the title texts and builds the presenter around that fragment as its view. The
 * right title button asks the presenter to follow all contacts unless the login provider reports a
 * guest user. A result for request code 1000 makes the fragment show loading again.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * function: 通讯录好友
 */
public class FZContactFriendActivity extends FZBaseFragmentActivity {

    public FZContactPresenter presenter;

    @Override
    public Fragment createFragment() {
        return new FZContactFriendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("通讯录好友");
        mTvTitleRight.setText("全部关注");
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MineProviderManager.getInstance().mLoginProvider.isGeusterUser(mActivity, true)) {
                    presenter.followAllContacts();
                }
            }
        });
        // The presenter constructor calls setPresenter on the fragment, so the fragment's
        // mPresenter is set from here.
        presenter = new FZContactPresenter((FZContactContract.View) mFragment, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000){
            ((FZContactFriendFragment)mFragment).updateContactsOnResume();
        }
    }
}
