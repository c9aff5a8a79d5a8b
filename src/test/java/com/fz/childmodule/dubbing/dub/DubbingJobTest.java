package com.fz.childmodule.dubbing.dub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.dialog.GradeHintDialog;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.service.IDubProvider;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** Job 2, dub a course: the dubbing screen loads the course and the daily free-score quota the server grants a non-VIP user. */
@RunWith(RobolectricTestRunner.class)
public class DubbingJobTest {
    private ApiServer api;
    private ActivityController<DubbingActivity> screen;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"course/detail\":{\"id\":88,\"title\":\"Peppa at the Beach\",\"is_score\":1},"
                + "\"abTest/noneVipDaily\":{\"evalueDayTimes\":1}}");
        screen = Robolectric.buildActivity(DubbingActivity.class,
                DubbingActivity.createIntent(RuntimeEnvironment.getApplication(), new DubbingExtra("88"))).setup();
        for (int i = 0; i < 500 && !(screen.get().presenter.getCourseDetail() != null && api.requests().size() >= 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        api.stop();
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theCourseAndTheServersFreeQuotaLetANonVipUserSeeScores() {
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("course/detail") && r.query.contains("course_id=88")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("abTest/noneVipDaily")));
        assertTrue(screen.get().presenter.canShowScore(false));
    }

    @Test
    public void theQuotaUsedOnAnotherCourseTodayStopsScoresForThisOne() {
        IDubProvider dub = ARouter.getInstance().navigation(IDubProvider.class);
        dub.recordFreeDub("77");
        assertFalse(screen.get().presenter.canShowScore(false));
        assertFalse(dub.checkHaveDayFreeGradeCount("88"));
        assertTrue(dub.checkHaveDayFreeGradeCount("77"));
    }

    @Test
    public void aResumeBeforeAnyPauseKeepsTheDraftsDubbingTime() {
        DubTimeHelper timer = DubTimeHelper.getInstance();
        timer.resetTimer();
        timer.setDuration(60000); // a draft that took a minute
        timer.startTimer();
        timer.resumeTimer(); // the screen comes to the front once more, with no pause before it
        timer.pauseTimer();
        assertTrue(String.valueOf(timer.getDuration()), timer.getDuration() >= 60000);
        timer.resetTimer();
    }

    @Test
    public void theScoreHintShowsOnceForAUserWhoHasNotSeenIt() {
        DubbingFragment page = (DubbingFragment) screen.get().mFragment;
        page.onFilesReady();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(hint), hint instanceof GradeHintDialog && hint.isShowing());
        hint.dismiss();

        page.onFilesReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == hint || !(ShadowDialog.getLatestDialog() instanceof GradeHintDialog));
    }
}
