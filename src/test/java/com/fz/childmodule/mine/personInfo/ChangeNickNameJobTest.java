package com.fz.childmodule.mine.personInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Job: edit the profile's nickname — an unchanged name is refused, a new one is sent and stored. */
@RunWith(RobolectricTestRunner.class)
public class ChangeNickNameJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void newNicknameIsSavedForTheUser() throws Exception {
        api = AppHost.startApi("{\"user/editMember\": {\"uid\": 45, \"nickname\": \"小雨\"}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 45;
        user.nickname = "小云";
        ModuleLoginManager.getInstance().saveUser(user);
        ChangeNickNameActivity screen = Robolectric.buildActivity(ChangeNickNameActivity.class,
                ChangeNickNameActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        assertEquals("小云", screen.etNickname.getText().toString());

        screen.mTvTitleRight.performClick();
        assertEquals("昵称没有修改", ShadowToast.getTextOfLatestToast());
        screen.etNickname.setText("小 雨");
        screen.mTvTitleRight.performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, api.requests().size());
        assertEquals("user/editMember", api.requests().get(0).path);
        assertTrue(api.requests().get(0).body, api.requests().get(0).body.contains("\"nickname\":\"小雨\""));
        assertTrue(screen.isFinishing());
        assertEquals("小雨", ModuleLoginManager.getInstance().getUser().nickname);
    }
}
