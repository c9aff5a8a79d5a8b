/*
 * Hosts one recording fragment and ties it to a presenter together with a listener. The listener
 * is passed in through jumpTo and kept in a static field, so jumpTo must run before the activity
 * is created, and onDestroy clears it. Pressing back reports a failure to the listener, logs an
 * analytics event and closes the page.
 */
package com.fz.childmodule.magic.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.service.ISmeltListener;
import com.fz.childmodule.magic.ui.contract.MagicRecordContract;
import com.fz.childmodule.magic.ui.presenter.MagicRecordPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

import java.util.HashMap;
import java.util.Map;

/**
 * 施咒录音页，返回时通知施咒失败
 */
public class MagicRecordActivity extends FZBaseFragmentActivity {
    private static ISmeltListener listener;

    @Override
    protected Fragment createFragment() {
        return createRecordFragment();
    }

    public static OriginJump jumpTo(Context context, ISmeltListener listener) {
        MagicRecordActivity.listener = listener;
        return new OriginJump(context, MagicRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        // mFragment is built by createFragment during super.onCreate and must implement
        // MagicRecordContract.View for this cast.
        new MagicRecordPresenter((MagicRecordContract.View) mFragment, listener);
    }

    protected MagicRecordFragment createRecordFragment() {
        return MagicRecordFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onSmeltFail();
        }
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("Incantationid", "");
            // The feedback text depends on whether the fragment reports a retry.
            param.put("click_feedback", ((MagicRecordFragment) mFragment).isRetried() ?
                    "点击“开始配音”：施咒失败" : "点击“再来一次”：施咒失败");
            MagicProviderManager.getInstance().mTrackProvider.track("planet_incantatio", param);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        listener = null;
        super.onDestroy();
    }

    /**
     * super is not called, so no instance state is saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
