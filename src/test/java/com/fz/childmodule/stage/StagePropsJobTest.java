package com.fz.childmodule.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.childmodule.stage.ui.StagePropGetActivity;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

/** Collecting props: the stage provider asks for the scene's props and shows the won ones on the prop page. */
@RunWith(RobolectricTestRunner.class)
public class StagePropsJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private Intent openProps(String props, AtomicReference<ArrayList<Prop>> got) throws Exception {
        api = AppHost.startApi("{\"pet/checkPieces\": " + props + "}");
        // a screen of the app asks, e.g. the dubbing preview after a dub is published
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ARouter.getInstance().navigation(IStageService.class).openProp(caller, 2, got::set);
        LevelTestTest.waitFor(() -> got.get() != null);
        assertTrue(api.requests().get(0).body, api.requests().get(0).body.contains("\"scene_id\":\"2\""));
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void wonPropsAreShownOnThePropPage() throws Exception {
        AtomicReference<ArrayList<Prop>> got = new AtomicReference<>();
        Intent page = openProps("[{\"id\": 1, \"name\": \"Life stone\", \"num\": 2}]", got);
        assertEquals(1, got.get().size());
        assertEquals(StagePropGetActivity.class.getName(), page.getComponent().getClassName());

        StagePropGetActivity shown = Robolectric.buildActivity(StagePropGetActivity.class, page).setup().get();
        List<String> texts = AppHost.visibleTexts(shown);
        assertTrue(texts.toString(), texts.contains("Life stone") && texts.contains("2"));
    }

    @Test
    public void noPropsWonOpensNoPage() throws Exception {
        AtomicReference<ArrayList<Prop>> got = new AtomicReference<>();
        assertEquals(null, openProps("[]", got));
        assertTrue(got.get().isEmpty());
    }
}
