/*
 * Hosts the Weex page levelScene.js for one level and passes it the logged-in user and the level
 * id as query parameters. A BroadcastReceiver and an EventBus subscription are registered in
 * onCreate and removed in onDestroy. The receiver either updates the title or fires the
 * NativeGameFinished global event into the page, and the bus event shows the error placeholder.
 * Each onResume makes the Weex instance recompute its display values and lay the page out again.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeexMagicListActivity extends AbsWeexBaseActivity {
    public static final String KEY_LEVELID = "KEY_LEVELID";
    public static final String ACTION_LOAD_ERROR = "weex_magiclist_load_error";
    public static ChangeQuickRedirect changeQuickRedirect;
    public BroadcastReceiver mBroadcastReceiver;
    public String mLevelId;

    /**
     * Only the level id is carried; getBundleUrl reads it back from KEY_LEVELID.
     */
    public static Intent createIntent(Context context, String levelId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, levelId}, null, changeQuickRedirect, true, 1065, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, WeexMagicListActivity.class);
        intent.putExtra(KEY_LEVELID, levelId);
        return intent;
    }

    /**
     * Builds the query part of the bundle URL and, as a side effect, stores the level id in
     * mLevelId. It requires ProviderManager to return a user. Values are appended as they are, so
     * uid 42, token abc, nickname Tom and level 7 give
     * ".js?userId=42&authToken=abc&userName=Tom&levelId=7".
     */
    @Override
    public String getBundleUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1070, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        User user = ProviderManager.getInstance().getUser();
        mLevelId = getIntent().getStringExtra(KEY_LEVELID);
        return new StringBuilder(".js?userId=").append(user.uid).append("&authToken=").append(user.auth_token)
                .append("&userName=").append(user.nickname).append("&levelId=").append(mLevelId).toString();
    }

    @Override
    public void initData() {
    }

    @Override
    public String getJsFileName() {
        return "levelScene.js";
    }

    /**
     * When the base class reports "未知", the jump source is reported as "魔法学院主页"; any other value
     * passes through unchanged.
     */
    @Override
    public String getJumpFrom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1071, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if ("未知".equals(super.getJumpFrom())) {
            return "魔法学院主页";
        }
        return super.getJumpFrom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1066, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The placeholder's retry button does not reload the bundle. Instead, it fires
        // NativeGameFinished to the running page, the same event sent when training or an exam
        // ends.
        mPlaceHolderView.retryClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1072, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                WeexMagicListActivity.this.mWxsdkInstance.fireGlobalEventCallback("NativeGameFinished", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        this.mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 1073, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                // These action strings must match the ones added to the filter below exactly, or
                // that broadcast never reaches this receiver.
                String action = intent.getAction();
                if (".action.magic.ACTION_UPDATE_LEVEL_TITLE".equals(action)) {
                    String title = intent.getStringExtra("KEY_TITLE");
                    WeexMagicListActivity.this.mTvTitle.setText(title);
                } else if ("MagicServiceConstantsACTION.TRANS.COMPLETED".equals(action) || "MagicServiceConstants.ACTION.EXAM.COMPLETED".equals(action)) {
                    FZLogger.debug("WeexMagicListActivity", "训练结束/阶段测试结束");
                    WeexMagicListActivity.this.mWxsdkInstance.fireGlobalEventCallback("NativeGameFinished", null);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(".action.magic.ACTION_UPDATE_LEVEL_TITLE");
        intentFilter.addAction("MagicServiceConstantsACTION.TRANS.COMPLETED");
        intentFilter.addAction("MagicServiceConstants.ACTION.EXAM.COMPLETED");
        registerReceiver(this.mBroadcastReceiver, intentFilter);
        EventBus.getDefault().register(this);
    }

    /**
     * Both registrations from onCreate are removed before super.onDestroy, so no broadcast or bus
     * event reaches a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.mBroadcastReceiver != null) {
            unregisterReceiver(this.mBroadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every String posted to the default EventBus and is delivered on the main thread
     * because it touches views. Only "weex_magiclist_load_error", the value of ACTION_LOAD_ERROR,
     * has any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1069, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("weex_magiclist_load_error".equals(event)) {
            mPlaceHolderView.showError();
        }
    }

    /**
     * Runs on every return to the foreground. After super.onResume, the Weex instance re-reads
     * device display values and lays the page out again.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        this.mWxsdkInstance.resetDeviceDisplayOfPage();
        this.mWxsdkInstance.reloadPageLayout();
    }
}
