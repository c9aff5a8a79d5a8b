package com.fz.childdubbing.weex.magicSchoolUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fz.childdubbing.webview.js.FZJSExportObjectJS2Test;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A kiddubbing://go_level link opens the magic-school level, a Weex page: it asks the engine (here the
 * stand-in, which has no JS engine and reports a failed render) for its script with the user and the level.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexLevelPageTest {

    @Before
    public void setUp() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        User user = new User();
        user.uid = 31;
        user.nickname = "Ann";
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @Test
    public void levelLinkOpensTheWeexPage() {
        String url = "http://127.0.0.1:1/magic.html";
        FZWebViewActivity page = FZJSExportObjectJS2Test.openPage(url);
        WebView web = page.mFragment.mFZWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        assertTrue(client.shouldOverrideUrlLoading(web, "kiddubbing://go_level?levelId=7"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WeexMagicListActivity.class.getName(), next.getComponent().getClassName());
        WeexMagicListActivity level = Robolectric.buildActivity(WeexMagicListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String bundle = level.getBundleUrl();
        assertTrue(bundle, bundle.contains("userId=31") && bundle.contains("levelId=7"));
        // the failed render leaves the page open on its placeholder
        assertFalse(level.isFinishing());
    }
}
