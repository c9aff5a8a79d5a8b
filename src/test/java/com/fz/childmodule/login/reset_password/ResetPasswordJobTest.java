package com.fz.childmodule.login.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Job: reset a forgotten password — the login screen's number comes along, typos are caught, the reset is sent. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void matchingNewPasswordsResetIt() throws Exception {
        api = AppHost.startApi("{\"user/resetPassword\": {\"mobile\": \"13800003333\"}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        ResetPassWordActivity screen = Robolectric.buildActivity(ResetPassWordActivity.class,
                ResetPassWordActivity.creatIntent(RuntimeEnvironment.getApplication(), "13800003333")).setup().get();
        ResetPassWordFragment form = (ResetPassWordFragment) screen.fragment;
        assertEquals("13800003333", form.mEtPhoneNum.getText().toString());
        assertTrue(form.mTvCode.isEnabled());

        form.mEtCode.setText("5678");
        form.mEtNewPassword.setText("abc123");
        form.mEtNewPasswordConfirm.setText("abc124");
        form.mBtnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after the looper runs
        assertTrue(api.requests().isEmpty()); // the two new passwords differ
        form.mEtNewPasswordConfirm.setText("abcdef"); // letters only
        form.mEtNewPassword.setText("abcdef");
        form.mBtnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码为6-16位字母或数字", ShadowToast.getTextOfLatestToast());
        assertTrue(api.requests().isEmpty());

        form.mEtNewPassword.setText("abc123");
        form.mEtNewPasswordConfirm.setText("abc123");
        form.mBtnLogin.performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ApiServer.Request sent = api.requests().get(0);
        assertEquals("user/resetPassword", sent.path);
        assertTrue(sent.body, sent.body.contains("\"mobile\":\"13800003333\"") && sent.body.contains("\"code\":\"5678\""));
        assertTrue(screen.isFinishing());
    }
}
