package com.fz.childmodule.mine.purchase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.purchase.activity.FZTabPurchasedActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job: "my purchases" lists the albums the server says were bought. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void boughtAlbumsAreListed() throws Exception {
        api = AppHost.startApi("{\"album/myAlbumBuy\": [{\"id\": \"12\", \"album_title\": \"小猪佩奇第一季\", \"sub_title\": \"52集\","
                + " \"end_time\": 4102444800}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 95;
        ModuleLoginManager.getInstance().saveUser(user);
        FZTabPurchasedActivity screen = Robolectric.buildActivity(FZTabPurchasedActivity.class,
                FZTabPurchasedActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen).contains("小猪佩奇第一季"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("album/myAlbumBuy")));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("小猪佩奇第一季"));
    }
}
