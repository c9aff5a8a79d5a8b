package com.fz.childmodule.mine.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.setting.activity.FZChangeBindPhoneActivity;
import com.fz.childmodule.mine.setting.view.FZChangeBindPhoneFragment;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job: account security → change phone: a code is sent to the new number, then the number is changed. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    private boolean sent(String path) {
        return api.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void newNumberGetsACodeAndReplacesTheOld() throws Exception {
        api = AppHost.startApi("{\"user/mobileCode\": {}, \"user/changeMobile\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);

        FZChangeBindPhoneActivity screen = Robolectric.buildActivity(FZChangeBindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FZChangeBindPhoneActivity.class)).setup().get();
        FZChangeBindPhoneFragment page = (FZChangeBindPhoneFragment) screen.mFragment;
        page.phoneNew.setText("13912345678");
        page.getCode.performClick();
        for (int i = 0; i < 500 && !page.countingDown; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        page.code.setText("4321");
        page.submit.performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("user/mobileCode")
                && r.query.contains("mobile=13912345678") && r.query.contains("uid=77")));
        assertTrue(page.countingDown);
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("user/changeMobile")
                && r.body.contains("13912345678") && r.body.contains("4321")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aShortNumberGetsNoCode() throws Exception {
        api = AppHost.startApi("{\"user/mobileCode\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);

        FZChangeBindPhoneActivity screen = Robolectric.buildActivity(FZChangeBindPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FZChangeBindPhoneActivity.class)).setup().get();
        FZChangeBindPhoneFragment page = (FZChangeBindPhoneFragment) screen.mFragment;
        page.phoneNew.setText("1391234");
        page.getCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.phoneNew.setText("13912345678");
        page.getCode.performClick();
        assertTrue(JobWait.until(() -> api.requests().stream().anyMatch(r -> r.query.contains("mobile=13912345678"))));

        assertFalse(api.requests().stream().anyMatch(r -> r.query.matches(".*mobile=1391234(&.*)?")));
    }
}
