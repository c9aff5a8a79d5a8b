package com.fz.module.main.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** The treasure box ("我的勋章") asks for the logged-in user's box and shows the medal count and medals. */
@RunWith(RobolectricTestRunner.class)
public class TreasureBoxJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppHost.startApi("{'sign/mybox':{'max_medal':2,'medal':[{'id':1,'title':'7 days','day':7,'is_get':1},"
                + "{'id':2,'title':'30 days','day':30,'is_get':1},{'id':3,'title':'100 days','day':100,'is_get':0}],"
                + "'dubbing_medals':[{'id':'9','name':'Star dubber','medal_name':'Star dubber','pic':''}]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 42;
        user.nickname = "Mia";
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void boxShowsTheUsersMedals() throws Exception {
        FZTreasureBoxActivity box = Robolectric.buildActivity(FZTreasureBoxActivity.class,
                FZTreasureBoxActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FZTreasureBoxFragment medals = (FZTreasureBoxFragment) box.mFragment;
        for (int i = 0; i < 500 && medals.mTvMedalCount.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        medals.getView().layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("sign/mybox") && r.query.contains("touid=42")));
        assertEquals("你获得了2枚勋章", medals.mTvMedalCount.getText().toString());
        assertEquals(3, medals.mRvMedal.getAdapter().getItemCount());
        // the dubbing medals row shows only when the server sends some
        assertEquals(android.view.View.VISIBLE, medals.rvActive.getVisibility());
        assertEquals(1, medals.rvActive.getAdapter().getItemCount());
    }
}
