package com.fz.childmodule.dubbing.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job 10, ad dialogs: with the advert switched on, the server's image ad opens and is counted for the day. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
        // the advert switch and the day's count live in a helper that outlives the test
        ARouter.getInstance().navigation(IDubProvider.class).setIsShowAlbumVideoAdDialog(false);
        DubPreferenceHelper.instance.storeVideoAdDialogCount(0);
    }

    @Test
    public void theServersImageAdOpensAndIsCountedForTheDay() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"activity/popInfo\":{\"pop_type\":\"image\",\"link\":\"https://example.org/summer\","
                + "\"image_url\":\"https://example.org/summer.png\",\"frequency\":1}}");
        ARouter.getInstance().navigation(IDubProvider.class).setIsShowAlbumVideoAdDialog(true);
        Activity course = Robolectric.buildActivity(Activity.class).setup().get();

        DialogAdHelper.showVideoAdDialog(course, "video");
        assertTrue(JobWait.until(() -> shadowOf(course).peekNextStartedActivity() != null));
        Intent ad = shadowOf(course).getNextStartedActivity();
        assertEquals(ImageAdDialogActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://example.org/summer", ((ImageAdDialog.ImageAd) ad.getSerializableExtra("image_ad")).getUrl());
        assertTrue(api.requests().get(0).body, api.requests().get(0).body.contains("pop_page=video"));
        // today's count is what the frequency is checked against next time
        assertEquals(1, DubPreferenceHelper.instance.getVideoAdDialogCount());
    }
}
