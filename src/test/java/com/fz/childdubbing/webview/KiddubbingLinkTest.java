package com.fz.childdubbing.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fz.childdubbing.webview.js.FZJSExportObjectJS2Test;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.square.ui.squareHome.SquareHomeActivity;

import com.prilavex.child.peiyin.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A kiddubbing:// link on a web page opens its native screen through the page's intercept chain. */
@RunWith(RobolectricTestRunner.class)
public class KiddubbingLinkTest {

    @Before
    public void setUp() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @Test
    public void squareHomeLinkOpensTheSquare() {
        String url = "http://127.0.0.1:1/page.html";
        FZWebViewActivity page = FZJSExportObjectJS2Test.openPage(url);
        WebView web = page.mFragment.mFZWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // the engine's part: the page has loaded, then the user taps the link
        client.onPageFinished(web, url);
        assertTrue(client.shouldOverrideUrlLoading(web, "kiddubbing://square_home"));

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SquareHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("scheme", next.getStringExtra(SquareHomeActivity.KEY_JUMP_FROM));
    }
}
