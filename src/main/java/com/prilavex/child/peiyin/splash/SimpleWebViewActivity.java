/*
 * Shows a web page in a bare screen with a title bar. launch puts a title and a URL into Intent
 * extras, and onCreate reads them back to fill the title text and load the page. Before that,
 * onCreate sets a white status bar and makes the back icon finish the activity. It then sets up
 * the WebView with JavaScript on and loads the URL. Any SSL error cancels the load. Every method
 * first offers its call to PatchProxy and returns early when that call reports it as supported.
 */
package com.prilavex.child.peiyin.splash;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.stage.service.R;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleWebViewActivity extends BaseActivity {

    /**
     * Passed into each PatchProxy.proxy call in this class; whenever a call reports isSupported,
     * the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void launch(Context context, String title, String url) {
        if (PatchProxy.proxy(new Object[]{context, title, url}, null, changeQuickRedirect, true, 34787, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The extra keys "title" and "url" must match the keys onCreate reads, or the screen shows
        // the layout's default title and loads a null URL.
        Intent intent = CommonHelper.createExtraIntent(context, SimpleWebViewActivity.class, "title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34788, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Status bar styling is best effort: any exception is swallowed, so the screen still opens
        // with the default bar.
        try {
            if (FZSystemBarUtils.canChangeStatusBar()) {
                FZSystemBarUtils.setStatusBarDarkFont(this);
                FZSystemBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
            }
        } catch (Exception e) {
        }
        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_simple_webview);
        // Without a "title" extra, the title view keeps whatever text the layout gives it.
        if (getIntent().hasExtra("title")) {
            ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        }
        findViewById(R.id.img_title_left).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // On the patched path, the click is still reported to tracking, but the activity
                // is not finished here.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34791, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both branches build the same WebView setup; only the second one also sets a mixed
        // content mode, and each can be skipped by its own PatchProxy check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34789, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            WebView webView = findViewById(R.id.web_view);
            webView.setWebViewClient(new WebViewClient() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 34792, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Cancelling makes the WebView stop loading on any certificate error instead
                    // of proceeding to the page.
                    handler.cancel();
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(getIntent().getStringExtra("url"));
            // This return keeps the second setup block below from running a second time on these
            // versions.
            return;
        }
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 34793, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                    return;
                }
                handler.cancel();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // 0 is the value of WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so an HTTPS page may load HTTP
        // resources.
        webView.getSettings().setMixedContentMode(0);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
