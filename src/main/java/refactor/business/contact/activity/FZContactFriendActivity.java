/*
 * Hosts the screen listing address-book friends. createFragment supplies an
 * FZContactFriendFragment, and onCreate sets the title and attaches an FZContactPresenter to that
 * fragment. A result with request code 1000 makes the fragment reload its contacts.
 */
package refactor.business.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.contact.contract.FZContactContract;
import refactor.business.contact.presenter.FZContactPresenter;
import refactor.business.contact.view.FZContactFriendFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function: 联系人好友列表 Activity
 */

public class FZContactFriendActivity extends FZBaseFragmentActivity {

    /**
     * Delegates to newFragment, whose FZContactFriendFragment return type matches the casts in
     * onCreate and onActivityResult.
     */
    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    /**
     * Carries no extras because the screen reads none.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FZContactFriendActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter below receives the fragment cast to FZContactContract.View2, so the
        // fragment must implement that interface or a ClassCastException is thrown.
        titleView.setText(R.string.contact_title);

        // 通讯录好友 Presenter
        new FZContactPresenter((FZContactContract.View2) fragment, this);
    }

    protected FZContactFriendFragment newFragment() {
        return new FZContactFriendFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the only request code handled, and the reload runs whatever resultCode is, so a
        // cancelled return also refreshes.
        if (requestCode == 1000) {
            // 通讯录结果后，重新刷新数据
            ((FZContactFriendFragment) fragment).reloadContacts();
        }
    }
}
