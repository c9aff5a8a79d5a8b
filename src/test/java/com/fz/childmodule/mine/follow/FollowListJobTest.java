package com.fz.childmodule.mine.follow;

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

/** Job: someone's follow list, opened the way a person's home page opens it, lists whom that person follows. */
@RunWith(RobolectricTestRunner.class)
public class FollowListJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void followListOfAMemberShowsTheirFollows() throws Exception {
        api = AppHost.startApi("{\"member/follows\": {\"num\": 1, \"lists\": [{\"uid\": 9, \"nickname\": \"小蓝\", \"avatar\": \"\"}]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        user.nickname = "小红";
        ModuleLoginManager.getInstance().saveUser(user);

        FZMyAttentionActivity follows = Robolectric.buildActivity(FZMyAttentionActivity.class,
                FZMyAttentionActivity.createIntent(RuntimeEnvironment.getApplication(), "55")).setup().get();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(follows).contains("小蓝"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().get(0);
        assertTrue(sent.path + "?" + sent.query, sent.path.equals("member/follows") && sent.query.contains("member_id=55"));
        assertTrue(AppHost.visibleTexts(follows).toString(), AppHost.visibleTexts(follows).contains("小蓝"));
    }
}
