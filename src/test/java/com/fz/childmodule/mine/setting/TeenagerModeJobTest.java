package com.fz.childmodule.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.setting.activity.FZTeenagerSettingActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Job: settings → teenager mode: the fourth digit of the code turns the mode on and the stored user follows. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void fourDigitCodeTurnsTeenagerModeOn() throws Exception {
        api = AppHost.startApi("{\"user/setGroupWhite\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 23;
        ModuleLoginManager.getInstance().saveUser(user);
        FZTeenagerSettingActivity screen = Robolectric.buildActivity(FZTeenagerSettingActivity.class,
                FZTeenagerSettingActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();

        screen.etFocus.setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", screen.textNum3.getText().toString());
        assertTrue(api.requests().isEmpty());
        screen.etFocus.setText("1234");
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().get(0);
        assertEquals("user/setGroupWhite", sent.path);
        assertTrue(sent.body, sent.body.contains("\"password\":\"1234\"") && sent.body.contains("\"isOpen\":\"1\""));
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("open", false));
        assertTrue(ModuleLoginManager.getInstance().getUser().isOpenGroupWhite());
    }
}
