package com.fz.childmodule.picbook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.picbook.data.event.FinishReadEvent;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

/** Job 12, read a picture book: the book the server sends reaches its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PicBookDetailJobTest {
    private ApiServer api;
    private ActivityController<PicBookDetailActivity> screen;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"illustration/detail\":{\"isCollected\":\"0\","
                + "\"illustration\":{\"id\":\"301\",\"title\":\"The Very Hungry Caterpillar\"}}}");
    }

    @After
    public void tearDown() {
        api.stop();
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theServersBookIsShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicBookDetailActivity.class)
                .putExtra(PicBookDetailActivity.KEY_ID, "301");
        screen = Robolectric.buildActivity(PicBookDetailActivity.class, intent).setup();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen.get()).contains("The Very Hungry Caterpillar"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("illustration/detail") && r.query.contains("illustrationId=301")));
        assertTrue(texts.toString(), texts.contains("The Very Hungry Caterpillar"));
    }

    @Test
    public void aReloadedLimitedFreeCountdownStillCountsOneSecondPerSecond() throws Exception {
        String record = "{\"illustration/detail\":{\"illustration\":{\"id\":\"301\",\"title\":\"Caterpillar\","
                + "\"limited_free_start_time\":\"1\",\"limited_free_end_time\":\"%d\"}}}";
        long now = System.currentTimeMillis() / 1000;
        api.putRecords(String.format(record, now + 1000));
        screen = Robolectric.buildActivity(PicBookDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PicBookDetailActivity.class).putExtra(PicBookDetailActivity.KEY_ID, "301")).setup();
        PicBookDetailFragment detail = (PicBookDetailFragment) screen.get().mFragment;
        assertTrue(JobWait.until(() -> detail.limitedFreeSeconds > 0));
        api.putRecords(String.format(record, now + 100000));
        EventBus.getDefault().post(new FinishReadEvent()); // a finished reading reloads the detail
        assertTrue(JobWait.until(() -> detail.limitedFreeSeconds > 50000));
        long left = detail.limitedFreeSeconds;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)); // three ticks of the countdown
        assertEquals(left - 3, detail.limitedFreeSeconds);
    }
}
