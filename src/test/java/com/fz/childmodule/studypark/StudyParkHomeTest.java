package com.fz.childmodule.studypark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import com.fz.childmodule.studypark.ui.ParkActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.studypark.ui.ParkFragment;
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

import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * The study park: the provider's screen shows the cards the server sends (the main screen's tab 1 is the same
 * fragment, from getHomeFragment; the main screen itself needs the class tab, which is not in the build).
 */
@RunWith(RobolectricTestRunner.class)
public class StudyParkHomeTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{\"study/index\": ["
                + "{\"module\":\"selectedHandouts\",\"title\":\"Picked textbooks\",\"selectedHandouts\":["
                + "{\"id\":\"7\",\"name\":\"Oxford English\"},{\"id\":\"8\",\"name\":\"PEP English\"}]},"
                + "{\"module\":\"ad\",\"ad\":[{\"id\":\"3\",\"pic\":\"http://127.0.0.1:18080/a.png\"}]},"
                + "{\"module\":\"studyReport\"}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStudyParkShowsTheServersCards() throws Exception {
        Intent intent = ARouter.getInstance().navigation(IStudyParkProvider.class)
                .getLearningIntent(RuntimeEnvironment.getApplication());
        ParkActivity host = Robolectric.buildActivity(ParkActivity.class, intent).setup().get();
        check((ParkFragment) host.mFragment);
    }

    private void check(ParkFragment park) throws Exception {
        waitFor(() -> !park.mPresenter.getDataList().isEmpty());
        park.getView().layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("study/index")));
        // the report card with no report is left out; the handouts card and the ad card stay
        assertEquals(java.util.Arrays.asList("selectedHandouts", "ad"), park.mPresenter.getDataList().stream()
                .map(card -> card.module).collect(java.util.stream.Collectors.toList()));
        // the ad card is drawn by the ad holder (type 4), the handouts card by the material holder (type 5)
        assertEquals(5, park.adapter.getItemViewType(0));
        assertEquals(4, park.adapter.getItemViewType(1));
        List<String> texts = AppHost.visibleTexts(park.getView());
        assertTrue(texts.toString(), texts.contains("Picked textbooks"));
        assertTrue(texts.toString(), texts.contains("Oxford English"));
    }
}
