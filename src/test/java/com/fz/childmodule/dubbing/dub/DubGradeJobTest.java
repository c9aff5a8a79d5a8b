package com.fz.childmodule.dubbing.dub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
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
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/**
 * Job 2, dub sentence by sentence: a take of a sentence goes to the scoring engine (start, the take's file,
 * stop, as the recording pipeline ends a take); without the vendor's cloud the engine answers with an
 * error and the screen tells the child to record again, with no score kept. Rules: a VIP member is scored
 * without using the day's free scores; a course the server refuses shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class DubGradeJobTest {
    private static final String COURSE = "{\"course/detail\":{\"id\":88,\"title\":\"Peppa at the Beach\",\"is_score\":1,"
            + "\"video_srt\":\"http://127.0.0.1:18080/media/88.mp4\"},"
            + "\"abTest/noneVipDaily\":{\"evalueDayTimes\":1}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer api;
    private ActivityController<DubbingActivity> screen;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(app).putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(app);
    }

    @After
    public void tearDown() {
        api.stop();
        screen.pause().stop().destroy();
        ModuleLoginManager.getInstance().saveUser(new User()); // no member: the stored user outlives the test
    }

    private DubbingPresenter open(String records) throws Exception {
        api = AppHost.startApi(records);
        screen = Robolectric.buildActivity(DubbingActivity.class, DubbingActivity.createIntent(app, new DubbingExtra("88"))).setup();
        return screen.get().presenter;
    }

    @Test
    public void aScoringErrorForATakeReachesTheScreen() throws Exception {
        DubbingPresenter presenter = open(COURSE);
        assertTrue(JobWait.until(() -> presenter.getCourseDetail() != null && presenter.gradeEngine != null));

        presenter.isFilesReady = true; // the course's video, audio and subtitles are in place
        assertTrue(presenter.startGrade("Let's go to the beach!", 0));
        presenter.gradeEngine.writeAudio(app.getCacheDir() + "/0.wav");
        presenter.gradeEngine.stop();

        String retry = app.getString(R.string.m_dub_dub_grade_error, 101);
        assertTrue(ShadowToast.getTextOfLatestToast(), JobWait.until(() -> retry.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(presenter.isScored);
    }

    @Test
    public void aVipMemberIsScoredWithoutTheDailyFreeQuota() throws Exception {
        User user = new User();
        user.uid = 77;
        user.is_vip = 1;
        ModuleLoginManager.getInstance().saveUser(user);
        DubbingPresenter presenter = open(COURSE);
        assertTrue(JobWait.until(() -> presenter.getCourseDetail() != null));
        // true: a grant that uses none of the day's free scores
        assertTrue(presenter.canShowScore(true));
    }

    @Test
    public void aCourseTheServerRefusesShowsTheServersMessage() throws Exception {
        DubbingPresenter presenter = open("{}");
        assertTrue(JobWait.until(() -> ShadowToast.showedToast("no record for course/detail")));
        assertNull(presenter.getCourseDetail());
    }
}
