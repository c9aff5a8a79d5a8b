/*
 * Answers action 38 by reading the SensorsDataAPI preset properties and passing them as a string
 * to a JavaScript callback named in the action's content JSON. The call is loaded on the UI thread
 * with an APP-VERSION header. When content is null, nothing is sent back.
 */
package com.fz.childdubbing.webview.js.handler;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.js.IJSHander;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;
import java.util.TreeMap;

public class GetSensorsPresetPropertiesHandler implements IJSHander {
    public static final String TAG = "GetSensorsPresetPropertiesHandler";
    public AppCompatActivity mActivity;
    public WebView mWebView;

    public GetSensorsPresetPropertiesHandler(AppCompatActivity mActivity, WebView mWebView) {
        this.mWebView = mWebView;
        this.mActivity = mActivity;
    }

    @Override
    public int getAction() {
        return 38;
    }

    @Override
    public boolean handlerAction(FZJsAction action) {
        TreeMap<String, String> headers = new TreeMap<>();
        headers.put("APP-VERSION", FZUtils.getVersionName(mActivity));
        // The properties are read on the calling thread, before it is known whether content holds
        // a callback.
        String presetProperties = SensorsDataAPI.sharedInstance().getPresetProperties().toString();
        final StringBuilder builder;
        if (action.content != null) {
            Map<String, Object> stringObjectMap = (Map<String, Object>) JSON.parse(
                    action.content);
            // For example, content {"callback":"onProps"} with properties {"a":1} gives
            // javascript:onProps('{"a":1}'). A missing callback key makes get return null, which
            // is appended as the text null.
            builder = new StringBuilder("javascript:").append
                    (stringObjectMap.get("callback")).append("('" + presetProperties + "')");


            // Only the load is posted to the UI thread. The builder is final so that the Runnable
            // can read it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(builder.toString(),headers);
                }
            });
        }
        return true;
    }

    @Override
    public void onDestory() {

    }
}
