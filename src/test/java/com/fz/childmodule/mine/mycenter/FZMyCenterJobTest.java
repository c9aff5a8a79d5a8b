package com.fz.childmodule.mine.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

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

/** Job: the "me" tab shows the signed-in user with the counts and VIP state from the server. */
@RunWith(RobolectricTestRunner.class)
public class FZMyCenterJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void meTabShowsTheUserFromTheServer() throws Exception {
        api = AppHost.startApi("{\"member\": {\"nickname\": \"小红\", \"fans\": 12, \"follows\": 3, \"shows\": \"5\","
                + " \"cover\": \"\", \"avatar\": \"\", \"is_vip\": 0, \"vip_endtime\": \"\","
                + " \"vip_text\": \"VIP会员\", \"vip_button_text\": \"续费\"}, \"member/userModule\": []}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        user.nickname = "小红";
        user.user_number = 1001;
        user.is_vip = 1;
        ModuleLoginManager.getInstance().saveUser(user);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FZMyCenterFragment me = new FZMyCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        for (int i = 0; i < 500 && !"12".contentEquals(me.tvCountFans.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request member = null;
        for (ApiServer.Request request : api.requests()) {
            if (request.path.equals("member")) member = request;
        }
        assertTrue(member.query.contains("member_id=77"));
        assertEquals("小红", me.tvName.getText().toString());
        assertEquals("ID: 1001", me.tvId.getText().toString());
        assertEquals("12", me.tvCountFans.getText().toString());
        assertEquals("3", me.tvCountFollow.getText().toString());
        assertEquals("续费", me.tvExpireTime.getText().toString());
        // the server's VIP state (expired) is written back into the stored user
        assertFalse(ModuleLoginManager.getInstance().getUser().isVip());
    }
}
