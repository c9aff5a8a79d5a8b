package com.fz.childmodule.dubbing.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.dubbing.data.bean.DubWholeExtra;
import com.fz.childmodule.dubbing.ui.presenter.DubWholePresenter;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job 3, dub the whole video: the screen loads the course; Chinese scoring of a Chinese course is for VIP members only. */
@RunWith(RobolectricTestRunner.class)
public class DubWholeJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
        ModuleLoginManager.getInstance().saveUser(new User()); // no member: the stored user outlives the test
    }

    @Test
    public void aChineseCourseIsScoredOnlyForAVipMember() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        // the server's A/B answer (FZABTestRequest) picks the Tencent scoring engine
        PreferenceHelper.getInstance(app).putDubGradeType(3);
        AppHost.handRouteTables(app);
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);
        api = AppHost.startApi("{\"course/detail\":{\"id\":66,\"title\":\"小兔子乖乖\",\"pronunciation\":\"3\",\"is_cn_score\":1}}");
        DubWholeExtra extra = new DubWholeExtra.Builder().setCourseId("66").build();
        DubWholeActivity screen = Robolectric.buildActivity(DubWholeActivity.class,
                DubWholeActivity.newJump(app, extra, "course").getIntent()).setup().get();
        assertTrue(JobWait.until(() -> screen.presenter.getCourseDetail() != null));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("course/detail") && r.query.contains("course_id=66")));
        DubWholeFragment dub = (DubWholeFragment) screen.mFragment;
        assertFalse(dub.isActive());

        user.is_vip = 1;
        ModuleLoginManager.getInstance().saveUser(user);
        assertTrue(dub.isActive());
    }

    @Test
    public void startingToRecordOpensTheTakesFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        PreferenceHelper.getInstance(app).putDubGradeType(3);
        AppHost.handRouteTables(app);
        api = AppHost.startApi("{\"course/detail\":{\"id\":66,\"title\":\"小兔子乖乖\"}}");
        DubWholeActivity screen = Robolectric.buildActivity(DubWholeActivity.class, DubWholeActivity.newJump(app,
                new DubWholeExtra.Builder().setCourseId("66").build(), "course").getIntent()).setup().get();
        assertTrue(JobWait.until(() -> screen.presenter.getCourseDetail() != null));
        DubWholePresenter presenter = (DubWholePresenter) screen.presenter;
        presenter.onAudioReady(); // the video and its audio are ready
        presenter.setVolume(presenter.getCurrentIndex()); // the countdown ends: audio-only recording starts
        try {
            assertNotNull(presenter.pcmWriter);
            assertNotNull(presenter.gradePcmWriter);
        } finally {
            presenter.unsubscribe(); // the screen closes, and with it the recording
        }
    }
}
