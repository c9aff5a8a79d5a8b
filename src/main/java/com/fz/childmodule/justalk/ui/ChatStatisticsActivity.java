/*
 * Hosts ChatStatisticsFragment under the learning-minutes title, logs a page-view event with the
 * page source and creates the presenter. A guest user is sent away before either of those happens.
 */
package com.fz.childmodule.justalk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.ui.presenter.ChatStatisticsPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.ITrackResource;
import com.fz.lib.childbase.common.OriginJump;

import java.util.HashMap;
import java.util.Map;

public class ChatStatisticsActivity extends FZBaseFragmentActivity<ChatStatisticsFragment> implements ITrackResource {
    /**
     * Stores the caller's source under key_jump_from, the key this page's getJumpFrom value is
     * tracked as page_source.
     */
    public static OriginJump createJump(Context context, String keyJumpFrom) {
        OriginJump jump = new OriginJump(context, ChatStatisticsActivity.class);
        jump.putString("key_jump_from", keyJumpFrom);
        return jump;
    }

    @Override
    protected ChatStatisticsFragment createFragment() {
        return ChatStatisticsFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("我的外教学习分钟数");
        mToolbarDivider.setVisibility(View.GONE);
        // Finishing and returning here means a guest gets neither the tracking event nor a
        // presenter.
        if (JustalkProviderManager.getInstance().getLoginProvider().isGeusterUser(this, true)) {
            finish();
            return;
        }
        // Any tracking error is swallowed, so a failed event never stops the presenter from being
        // created.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("page_source", getJumpFrom());
            JustalkProviderManager.getInstance().getTrackProvider().track("teacher_purchase_browse",params);
        } catch (Exception e) {
            //埋点失败不影响app运营
        }

        new ChatStatisticsPresenter(mFragment);
    }

    @Override
    public String getTrackName() {
        return "我的外教学习分钟数";
    }
}
