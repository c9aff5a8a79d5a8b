package com.fz.childmodule.picbook.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.picbook.utils.PicBookPrefer;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import apiserver.ApiServer;

/** Job 11, browse picture books: the home loads the levels, picks the one the server marks and shows its themed shelves (books show as covers). */
@RunWith(RobolectricTestRunner.class)
public class PicBookHomeJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void theHomeShowsTheShelvesOfTheLevelTheServerChose() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"illustration/index\":{\"prompt_content\":\"\"},"
                + "\"illustration/difficulties\":[{\"id\":\"1\",\"title\":\"Starter\",\"isChosen\":\"0\"},"
                + "{\"id\":\"2\",\"title\":\"Explorer\",\"isChosen\":\"1\"}],"
                + "\"illustration/illustrationLists\":{\"illustrationLists\":[{\"id\":\"7\",\"theme_title\":\"Animal Friends\","
                + "\"data\":[{\"id\":\"41\",\"title\":\"The Hungry Caterpillar\",\"is_vip\":\"0\"}]}]}}");
        Activity screen = Robolectric.buildActivity(PicBookHomeActivity.class,
                PicBookHomeActivity.createJump(RuntimeEnvironment.getApplication(), "home").getIntent()).setup().get();
        assertTrue(AppHost.visibleTexts(screen).toString(), JobWait.until(() -> AppHost.visibleTexts(screen)
                .containsAll(Arrays.asList("Explorer", "Animal Friends")))); // a shelf shows only when it has books
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("illustration/illustrationLists") && r.query.contains("difficultyId=2")));
    }

    @Test
    public void aSavedLevelTheServerNoLongerOffersFallsBackToTheFirstLevel() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"illustration/index\":{\"prompt_content\":\"\"},"
                + "\"illustration/difficulties\":[{\"id\":\"1\",\"title\":\"Starter\",\"isChosen\":\"0\"},"
                + "{\"id\":\"2\",\"title\":\"Explorer\",\"isChosen\":\"0\"}]}");
        PicBookPrefer.getInstance().saveLastDifficulty("9");
        Robolectric.buildActivity(PicBookHomeActivity.class,
                PicBookHomeActivity.createJump(RuntimeEnvironment.getApplication(), "home").getIntent()).setup();
        // neither level is marked chosen, so the first one is taken, not the saved "9"
        assertTrue(JobWait.until(() -> api.requests().stream()
                .anyMatch(r -> r.path.equals("illustration/illustrationLists") && r.query.contains("difficultyId=1"))));
    }
}
