/*
 * Hosts the recording screen, and onCreate connects MagicRecordFragment to a new
 * MagicRecordPresenter. Pressing back posts a WebViewPopupEvent of type 2 and sends a tracking
 * event whose click_feedback text depends on the fragment's isRecordAgain. It then finishes.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Context;
import android.os.Bundle;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.ui.event.WebViewPopupEvent;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MagicRecordActivity extends FZBaseFragmentActivity {

    public static OriginJump createJump(Context context) {
        return new OriginJump(context, MagicRecordActivity.class);
    }

    public interface Callback {
        boolean isRecordAgain();
    }

    @Override
    public MagicRecordFragment createFragment() {
        return MagicRecordFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        new MagicRecordPresenter((MagicRecordContract.View) mFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        WebViewPopupEvent event=new WebViewPopupEvent();
        event.type=2;
        EventBus.getDefault().post(event);
        // Any exception here, including a failed cast of mFragment, is caught and dropped, so
        // finish always runs.
        try {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("Incantationid", "");
            extra.put("click_feedback", ((MagicRecordFragment) mFragment).isRecordAgain() ? "点击“开始配音”：施咒失败" : "点击“再来一次”：施咒失败");
            ProviderManager.getInstance().mTrackProvider.track("planet_incantatio", extra);
        }catch (Exception e){}
        finish();
    }

    /**
     * The empty body skips the superclass save, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

}
