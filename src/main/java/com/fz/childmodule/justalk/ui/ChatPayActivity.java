package com.fz.childmodule.justalk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.ui.presenter.ChatPayPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.ITrackResource;
import com.fz.lib.childbase.common.OriginJump;

/**
 * Screen for buying foreign-teacher chat packages (ChatPayFragment); callers start it for a result
 * and refresh their balance when it comes back RESULT_OK. key_jump_from names the opening page for
 * tracking.
 */
public class ChatPayActivity extends FZBaseFragmentActivity<ChatPayFragment> implements ITrackResource {
    public static OriginJump createJump(Context context, String keyJumpFrom) {
        OriginJump jump = new OriginJump(context, ChatPayActivity.class);
        jump.putString("key_jump_from", keyJumpFrom);
        return jump;
    }

    @Override
    protected ChatPayFragment createFragment() {
        return ChatPayFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getTrackName());
        mToolbarDivider.setVisibility(View.GONE);
        // Guests are sent to sign in instead of buying.
        if (JustalkProviderManager.getInstance().getLoginProvider().isGeusterUser(this, true)) {
            finish();
            return;
        }
        new ChatPayPresenter(mFragment);
    }

    @Override
    public String getTrackName() {
        return "购买外教套餐";
    }
}
