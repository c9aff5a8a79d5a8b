package com.fz.childdubbing.webview.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.web.simple.JavaScriptJump;
import com.prilavex.child.peiyin.AppHost;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page's calls on the app's JS bridge (fZJSExportObject) reach the Action handlers that do their jobs. */
@RunWith(RobolectricTestRunner.class)
public class FZJSExportObjectJS2Test {

    @Before
    public void setUp() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    /** Opens a web page the way the app does: the global router's web view route. */
    public static FZWebViewActivity openPage(String url) {
        GlobalRouter.getInstance().startWebViewActivity(url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FZWebViewActivity page = Robolectric.buildActivity(FZWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void pageCallsReachTheirHandlers() {
        FZWebViewActivity page = openPage("http://127.0.0.1:1/page.html");
        WebView web = page.mFragment.mFZWebView;
        JavaScriptJump bridge = (JavaScriptJump) shadowOf(web).getJavascriptInterface("fZJSExportObject");

        // 1: the page is handed the user as JSON
        bridge.jsCallback("{'action':1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:nativeCallJs('{"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"uid\""));

        // 98: pull-to-refresh off
        bridge.jsCallback("{'action':98}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.mFragment.mSwipeRefreshLayout.isEnabled());

        // 31: the target opens in a new web page
        bridge.jsCallback("{'action':31,'targetUrl':'http://127.0.0.1:1/next.html'}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FZWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/next.html", next.getStringExtra(FZWebViewActivity.KEY_URL));

        // 6: the page closes
        bridge.jsCallback("{'action':6}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageViewMadeAgainKeepsThePage() {
        FZWebViewActivity page = openPage("http://127.0.0.1:1/page.html");
        // a host that takes the page's view down and puts it back, as a tab host does
        FragmentManager fragments = page.getSupportFragmentManager();
        fragments.beginTransaction().detach(page.mFragment).commitNow();
        fragments.beginTransaction().attach(page.mFragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.mFragment.isAdded() && page.mFragment.getView() != null);
        assertFalse(page.isFinishing());
    }
}
