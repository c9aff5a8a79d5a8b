/*
 * Hosts ChatUserPackageListFragment under the package-list title and creates its presenter in
 * onCreate. Results of activities started from here are passed on to the fragment.
 */
package com.fz.childmodule.justalk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fz.childmodule.justalk.ui.presenter.ChatUserPackageListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class ChatUserPackageListActivity extends FZBaseFragmentActivity<ChatUserPackageListFragment> {

    public static OriginJump createJump(Context context, String keyJumpFrom) {
        OriginJump jump = new OriginJump(context, ChatUserPackageListActivity.class);
        jump.putString("key_jump_from", keyJumpFrom);
        return jump;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment as well, so results that come back to this
        // activity also reach the fragment.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("我的套餐");
        // The presenter is created after super.onCreate, once mFragment has been set.
        new ChatUserPackageListPresenter(mFragment);
    }

    @Override
    protected ChatUserPackageListFragment createFragment() {
        return ChatUserPackageListFragment.newInstance();
    }
}
