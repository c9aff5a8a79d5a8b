package com.fz.childmodule.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.setting.activity.FZSettingActivity;
import com.fz.childmodule.mine.setting.view.FZSettingFragement;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job: settings → log out: the confirm sends user/logout and the guest replaces the account. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void confirmingLogOutLeavesAGuest() throws Exception {
        api = AppHost.startApi("{\"user/logout\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 88;
        user.nickname = "小刚";
        ModuleLoginManager.getInstance().saveUser(user);

        FZSettingActivity settings = Robolectric.buildActivity(FZSettingActivity.class,
                FZSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FZSettingFragement fragment = (FZSettingFragement) settings.mFragment;
        assertEquals(View.VISIBLE, fragment.rlExit.getVisibility());
        fragment.rlExit.performClick();
        assertTrue(fragment.exitDialog.isShowing());
        fragment.exitDialog.confirmButton.performClick();
        for (int i = 0; i < 500 && !settings.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("user/logout", api.requests().get(api.requests().size() - 1).path);
        assertTrue(settings.isFinishing());
        assertTrue(ModuleLoginManager.getInstance().getUser().isGuider());
    }
}
