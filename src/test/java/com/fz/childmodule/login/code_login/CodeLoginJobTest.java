package com.fz.childmodule.login.code_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.utils.LoginPreHelper;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Job: log in with phone and code — the login screen sends the code, the code screen logs in, the user is stored. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginJobTest {
    private ApiServer api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = AppHost.startApi("{\"user/mobileCode\": {},"
                + "\"user/codeLogin\": {\"uid\": 4321, \"nickname\": \"小明\", \"auth_mobile\": \"13800001111\", \"auth_token\": \"tk\"}}");
        AppHost.handRouteTables(app);
        ModuleLoginManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneAndCodeLogTheUserIn() throws Exception {
        assertTrue(ModuleLoginManager.getInstance().getUser().isGuider());
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class,
                CodeLoginActivity.createIntent(app, true)).setup().get();
        CodeLoginFragment form = (CodeLoginFragment) login.mFragment;

        // without the agreement ticked nothing is sent
        form.phoneNum.setText("13800001111");
        assertTrue(form.mBtnLogin.isEnabled());
        form.mBtnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(api.requests().isEmpty());

        form.imgAgree.setChecked(true);
        Thread.sleep(1100); // the screen ignores a second tap within a second
        form.mBtnLogin.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("user/mobileCode", api.requests().get(0).path);
        assertTrue(api.requests().get(0).query.contains("mobile=13800001111"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CodeEnterActivity.class.getName(), next.getComponent().getClassName());

        CodeEnterActivity enter = Robolectric.buildActivity(CodeEnterActivity.class, next).setup().get();
        CodeEnterFragment codeForm = (CodeEnterFragment) enter.fragment;
        codeForm.mEtCode.setText("123");
        assertFalse(codeForm.mBtnLogin.isEnabled());
        codeForm.mEtCode.setText("1234");
        codeForm.mBtnLogin.performClick();
        waitFor(enter::isFinishing);

        ApiServer.Request sent = api.requests().get(api.requests().size() - 1);
        assertEquals("user/codeLogin", sent.path);
        assertTrue(sent.body, sent.body.contains("\"mobile\":\"13800001111\"") && sent.body.contains("\"code\":\"1234\""));
        assertTrue(enter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(enter).getResultCode());
        assertEquals(4321, ModuleLoginManager.getInstance().getUser().uid);
        assertEquals("小明", ModuleLoginManager.getInstance().getUser().nickname);
        assertEquals("13800001111", LoginPreHelper.getInstance(app).getLoginMobile());
        assertEquals(6, LoginPreHelper.getInstance(app).getLoginType());
    }

    @Test
    public void wrongCodeKeepsTheGuestAndAllowsARetry() throws Exception {
        api.stop();
        api = AppHost.startApi("{}"); // the server refuses the code
        CodeEnterActivity enter = Robolectric.buildActivity(CodeEnterActivity.class,
                CodeEnterActivity.newIntent(app, "13800001111", false, "登录页")).setup().get();
        CodeEnterFragment codeForm = (CodeEnterFragment) enter.fragment;
        codeForm.mEtCode.setText("0000");
        codeForm.mBtnLogin.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        codeForm.mBtnLogin.performClick();
        waitFor(() -> api.requests().size() == 2);

        assertEquals(2, api.requests().size());
        assertEquals("no record for user/codeLogin", ShadowToast.getTextOfLatestToast());
        assertFalse(enter.isFinishing());
        assertTrue(ModuleLoginManager.getInstance().getUser().isGuider());
    }

    @Test
    public void resendingTextAndVoiceCodeRunsOneCountdown() throws Exception {
        CodeEnterActivity enter = Robolectric.buildActivity(CodeEnterActivity.class,
                CodeEnterActivity.newIntent(app, "13800001111", false, "登录页")).setup().get();
        CodeEnterFragment codeForm = (CodeEnterFragment) enter.fragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the first countdown ends
        assertTrue(codeForm.mTvCode.isEnabled());

        // both resend links are tapped before the first code comes back
        codeForm.mTvCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codeForm.mTvGetVoiceCode.isEnabled());
        codeForm.mTvGetVoiceCode.performClick();
        waitFor(() -> api.requests().size() == 2 && !codeForm.mTvCode.isEnabled());
        assertEquals(2, api.requests().size());
        // a code that comes back later may start the countdown again; two countdowns would take
        // two seconds off the label each second
        int last = Integer.parseInt(codeForm.mTvCode.getText().toString().replace("s", ""));
        for (int second = 0; second < 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            int shown = Integer.parseInt(codeForm.mTvCode.getText().toString().replace("s", ""));
            assertTrue(shown + "s one second after " + last + "s", shown >= last - 1);
            last = shown;
        }
    }
}
