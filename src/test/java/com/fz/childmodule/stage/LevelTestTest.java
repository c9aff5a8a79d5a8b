package com.fz.childmodule.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.stage.evaluate.ui.result.TestResultActivity;
import com.fz.childmodule.stage.evaluate.ui.result.TestResultFragment;
import com.fz.childmodule.stage.evaluate.ui.start.TestStartActivity;
import com.fz.childmodule.stage.evaluate.ui.warmUpBegin.WarmUpBeginActivity;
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

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The level test: the start page checks the month's allowance with the server, the result page shows the server's level. */
@RunWith(RobolectricTestRunner.class)
public class LevelTestTest {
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

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestStartActivity openStart(int left) throws Exception {
        api = AppHost.startApi("{\"LevelTest/isTestable\": {\"hasTestTimes\": " + left + ", \"residueTestTimes\": 3}}");
        Intent intent = TestStartActivity.createJump(RuntimeEnvironment.getApplication(), "home").getIntent();
        TestStartActivity start = Robolectric.buildActivity(TestStartActivity.class, intent).setup().get();
        waitFor(() -> start.testableBean != null);
        assertEquals(left, start.testableBean.hasTestTimes);
        return start;
    }

    @Test
    public void startingWithTestsLeftGoesOnToTheWarmUp() throws Exception {
        TestStartActivity start = openStart(2);
        assertTrue(start.countView.getText().toString(), start.countView.getText().toString().contains("2/3"));

        start.startTest(start.countView);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(WarmUpBeginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void noTestsLeftThisMonthKeepsThePage() throws Exception {
        TestStartActivity start = openStart(0);
        start.startTest(start.countView);
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(!start.isFinishing());
    }

    @Test
    public void theResultPageShowsTheServersLevel() throws Exception {
        api = AppHost.startApi("{\"LevelTest/getLevelTestResult\": {\"record_info\": "
                + "{\"level\": 4, \"vocabulary\": \"A\", \"grammar\": \"B\"}}}");
        Intent intent = TestResultActivity.createJump(RuntimeEnvironment.getApplication(), 1, "test").getIntent();
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
        TestResultFragment page = (TestResultFragment) result.fragment;
        waitFor(() -> "Level 4".contentEquals(page.levelText.getText()));

        assertEquals("Level 4", page.levelText.getText().toString());
        assertTrue(AppHost.visibleTexts(result).toString(), AppHost.visibleTexts(result).stream().anyMatch(t -> t.contains("A")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("LevelTest/getLevelTestResult")));
    }
}
