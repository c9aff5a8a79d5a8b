package com.fz.childmodule.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.utils.LoginPreHelper;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Job: log in with phone and password — the password goes out hashed, the user is stored, the screen returns. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void phoneAndPasswordLogTheUserIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        api = AppHost.startApi("{\"user/login\": {\"uid\": 501, \"nickname\": \"小亮\", \"auth_mobile\": \"13800002222\"}}");
        AppHost.handRouteTables(app);
        ModuleLoginManager.getInstance().logout();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(app, true)).setup().get();
        LoginFragment form = (LoginFragment) screen.fragment;

        form.mPhoneNum.setText("13800002222");
        form.mPassword.setText("abc12");
        assertFalse(form.mBtnLogin.isEnabled()); // fewer than 6 characters
        form.mPassword.setText("abc123");
        assertTrue(form.mBtnLogin.isEnabled());
        form.mBtnLogin.performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().get(0);
        assertEquals("user/login", sent.path);
        assertTrue(sent.body, sent.body.contains("\"mobile\":\"13800002222\"")
                && sent.body.contains("\"password\":\"e99a18c428cb38d5f260853678922e03\""));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(501, ModuleLoginManager.getInstance().getUser().uid);
        assertEquals(1, ModuleLoginManager.getInstance().getUser().is_pwd_seted);
        assertEquals(7, LoginPreHelper.getInstance(app).getLoginType());
    }

    @Test
    public void refusedPasswordShowsTheServersAnswerAndAllowsARetry() throws Exception {
        api = AppHost.startApi("{}"); // the server refuses the password
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        ModuleLoginManager.getInstance().logout();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        LoginFragment form = (LoginFragment) screen.fragment;
        form.mPhoneNum.setText("13800002222");
        form.mPassword.setText("wrong12");
        for (int attempt = 1; attempt <= 2; attempt++) {
            form.mBtnLogin.performClick();
            for (int i = 0; i < 500 && api.requests().size() < attempt; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, api.requests().size());
        assertEquals("no record for user/login", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(ModuleLoginManager.getInstance().getUser().isGuider());
    }
}
