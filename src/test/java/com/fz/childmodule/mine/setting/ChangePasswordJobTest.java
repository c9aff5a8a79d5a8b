package com.fz.childmodule.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.setting.activity.FZChangePwdActivity;
import com.fz.childmodule.mine.setting.view.FZChangePwdFragement;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Job: account security → change the password; the new password's rules are checked before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {
    private ApiServer api;
    private FZChangePwdActivity screen;
    private FZChangePwdFragement form;

    @Before
    public void setUp() throws Exception {
        api = AppHost.startApi("{\"user/changePassword\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 90;
        ModuleLoginManager.getInstance().saveUser(user);
        screen = Robolectric.buildActivity(FZChangePwdActivity.class).setup().get();
        form = (FZChangePwdFragement) screen.mFragment;
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private String tryNew(String first, String again) {
        form.oldPassword.setText("old123");
        form.newPassword.setText(first);
        form.newPasswordAgain.setText(again);
        form.ok.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after the looper runs
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validNewPasswordIsSentAndTheScreenCloses() throws Exception {
        tryNew("new456", "new456");
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ApiServer.Request sent = api.requests().get(0);
        assertEquals("user/changePassword", sent.path);
        assertTrue(sent.body, sent.body.contains("\"password\":\"old123\"") && sent.body.contains("\"newpassword\":\"new456\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weakOrMismatchedPasswordsAreRefusedLocally() {
        assertEquals("您两次输入的新密码不一致", tryNew("new456", "new457"));
        assertEquals("密码为6-16位字母或数字", tryNew("123456", "123456"));
        assertEquals("密码为6-16位字母或数字", tryNew("abcdef", "abcdef"));
        assertEquals("密码长度为6-16位", tryNew("abc1234567890abcdefg", "abc1234567890abcdefg"));
        assertTrue(api.requests().isEmpty());
    }
}
