package com.fz.childmodule.mine.black_list;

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

import apiserver.ApiServer;

/** Job: the black list shows each blocked user by name. */
@RunWith(RobolectricTestRunner.class)
public class BlackListJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void blockedUsersAreListedByName() throws Exception {
        api = AppHost.startApi("{\"black/lists\": [{\"nickname\": \"小明同学\", \"avatar\": \"\", \"black_uid\": \"505\"}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);

        FZBlackListActivity screen = Robolectric.buildActivity(FZBlackListActivity.class).setup().get();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen).contains("小明同学"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("black/lists")));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("小明同学"));
    }
}
