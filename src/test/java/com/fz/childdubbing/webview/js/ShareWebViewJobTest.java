package com.fz.childdubbing.webview.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fz.childmodule.studynavigation.report.ShareWebViewActivity;
import com.fz.lib.web.simple.JavaScriptJump;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The study report's share page: its page asks the bridge for the user; a page it moves on to is not answered. */
@RunWith(RobolectricTestRunner.class)
public class ShareWebViewJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @Test
    public void onlyTheSharePageIsHandedTheUser() {
        Activity report = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = ShareWebViewActivity.createIntent(report, "http://127.0.0.1:1/report.html", "Report", "Desc", null);
        ShareWebViewActivity share = Robolectric.buildActivity(ShareWebViewActivity.class, intent).setup().get();
        WebView web = share.mShareWebView;
        JavaScriptJump bridge = (JavaScriptJump) shadowOf(web).getJavascriptInterface("fZJSExportObject");

        bridge.jsCallback("{'action':1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:nativeCallJs('{"));

        // a link on the report page leads to another site, which asks the same
        web.loadUrl("http://127.0.0.2:1/other.html");
        bridge.jsCallback("{'action':1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.2:1/other.html", shadowOf(web).getLastLoadedUrl());
    }
}
