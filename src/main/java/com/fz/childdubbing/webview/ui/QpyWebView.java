/*
 * Wraps the library web view so that each URL load first records the page the view started on and
 * then rebuilds extra request headers for the target host. loadUrl keeps mFirstUrl as shared
 * state, and addHeader reads it when a later load goes to the tenpay payment host, turning it into
 * a referer. When the host belongs to the app's own domains, addHeader adds Sensors Data analytics
 * values instead. Each method first offers the call to PatchProxy and returns early when
 * PatchProxy reports it as handled.
 */
package com.fz.childdubbing.webview.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.fz.lib.web.widget.FZWebView;
import com.prilavex.child.peiyin.DubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

/**
 * function: 定制的WebView组件
 */

public class QpyWebView extends FZWebView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the first loadUrl(url, headers) call that finds it null, and never reassigned in this
     * class. A null url on that first call leaves it null for the next call.
     */
    public String mFirstUrl;

    public QpyWebView(Context context) {
        super(context);
    }

    public QpyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QpyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (PatchProxy.proxy(new Object[]{url, additionalHttpHeaders}, this, changeQuickRedirect, false, 731, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mFirstUrl == null) {
            mFirstUrl = url;
        }
        // Headers are rebuilt before the load is handed to the parent, so they follow the URL
        // being loaded now rather than an earlier one.
        addHeader(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * add extra information to the app's own http requests
     */
    private void addHeader(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 732, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before the null and host checks, so a null URL or an unmatched host still gets the
        // reset with nothing added back.
        clearHttpHeaders();

        if (url != null) {
            String host = Uri.parse(url).getHost();

            if (host != null) {
                // A substring match on the host, so any host containing one of these domains
                // qualifies, subdomains included. Preset keys that are missing become empty
                // strings through optString rather than null.
                if (host.contains("voiceapp-cn.example") || host.contains("voiceapp-com.example") || host.contains("voiceapp-net.example")) {
                    //add sensorsanalytics related header
                    JSONObject sensorsPresetProperties = SensorsDataAPI.sharedInstance().getPresetProperties();
                    addHttpHeaders("distinct_id", SensorsDataAPI.sharedInstance(DubbingApplication.getApplication()).getAnonymousId());
                    addHttpHeaders("project", "production");
                    addHttpHeaders("$device_id", sensorsPresetProperties.optString("$device_id"));
                    addHttpHeaders("$manufacturer", sensorsPresetProperties.optString("$manufacturer"));
                    addHttpHeaders("$os", sensorsPresetProperties.optString("$os"));
                    addHttpHeaders("$model", sensorsPresetProperties.optString("$model"));
                    addHttpHeaders("$os_version", sensorsPresetProperties.optString("$os_version"));
                    addHttpHeaders("$app_version", sensorsPresetProperties.optString("$app_version"));
                    addHttpHeaders("$screen_height", sensorsPresetProperties.optString("$screen_height"));
                    addHttpHeaders("$screen_width", sensorsPresetProperties.optString("$screen_width"));
                    addHttpHeaders("$carrier", sensorsPresetProperties.optString("$carrier"));
                    addHttpHeaders("$wifi", sensorsPresetProperties.optString("$wifi"));
                    addHttpHeaders("$network_type", sensorsPresetProperties.optString("$network_type"));
                } else if (host.contains("wx.tenpay.com")) {
                    //H5微信支付加referer头
                    if (mFirstUrl != null) {
                        Uri mFirstUri = Uri.parse(mFirstUrl);
                        String h5PayReferer = mFirstUri.getScheme() + "://" + mFirstUri.getHost();
                        addHttpHeaders("referer", h5PayReferer);
                    }
                }
            }
        }
    }
}
