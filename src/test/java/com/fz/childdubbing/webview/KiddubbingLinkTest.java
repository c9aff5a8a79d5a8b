package com.fz.childdubbing.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.webview.js.FZJSExportObjectJS2Test;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.square.ui.squareHome.SquareHomeActivity;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.module.main.HomeTabFragment;

import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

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

    @Test
    public void homeIndexLinkOpensTheHomeTabItNames() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        ApiServer api = AppHost.startApi("{'basic/homeTabList':[{'id':'1','module':'index','title':'推荐','choose':1},"
                + "{'id':'7','module':'chinese','title':'语文'}]}");
        String url = "http://127.0.0.1:1/page.html";
        FZWebViewActivity page = FZJSExportObjectJS2Test.openPage(url);
        WebView web = page.mFragment.mFZWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        assertTrue(client.shouldOverrideUrlLoading(web, "kiddubbing://home_index?tabId=7"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        HomeTabFragment home = null;
        for (int i = 0; i < 500 && (home == null || home.viewPager.getAdapter() == null
                || home.viewPager.getAdapter().getCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            home = homeTab(main.getSupportFragmentManager());
        }
        api.stop();
        assertEquals(1, home.viewPager.getCurrentItem());
    }

    @Test
    public void aLinkOpenedFromOutsideLoadsItsPage() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:1/linked.html"),
                RuntimeEnvironment.getApplication(), FZWebViewActivity.class);
        FZWebViewActivity page = Robolectric.buildActivity(FZWebViewActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf(page.mFragment.mFZWebView).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.startsWith("http://127.0.0.1:1/linked.html"));
    }

    private static HomeTabFragment homeTab(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            HomeTabFragment found = fragment instanceof HomeTabFragment ? (HomeTabFragment) fragment
                    : homeTab(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
