package com.fz.childmodule.dubbing.nwords;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fz.childmodule.dubbing.JobWait;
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

/** Job 8, new words: the word book shows the server's counts and asks for the words not learned yet. */
@RunWith(RobolectricTestRunner.class)
public class NewWordsJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void theWordBookShowsTheCountsAndAsksForTheWordsToLearn() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"words/statistical\":{\"total\":\"37\",\"grasps\":\"12\",\"learnings\":\"20\",\"no_learnings\":\"5\"},"
                + "\"words/index\":[{\"id\":\"8\",\"word\":\"seashell\",\"meaning\":\"n. 贝壳\",\"usphonetic\":\"ˈsiːʃel\"}]}");
        Activity screen = Robolectric.buildActivity(NewWordsActivity.class,
                NewWordsActivity.createIntent(RuntimeEnvironment.getApplication(), "mine")).setup().get();
        assertTrue(AppHost.visibleTexts(screen).toString(), JobWait.until(() -> AppHost.visibleTexts(screen)
                .containsAll(Arrays.asList("37", "12", "20", "5"))));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("words/index") && r.query.contains("is_grasp=0")));
    }
}
