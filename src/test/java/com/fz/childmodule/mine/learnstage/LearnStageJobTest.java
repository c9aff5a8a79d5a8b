package com.fz.childmodule.mine.learnstage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import apiserver.ApiServer;

/** Job: choose the learning stage — the grade tapped in the list is the one saved for the user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LearnStageJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void tappedGradeIsSaved() throws Exception {
        api = AppHost.startApi("{\"user/editMember\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 89;
        user.grade = 2;
        ModuleLoginManager.getInstance().saveUser(user);
        LearnStageActivity screen = Robolectric.buildActivity(LearnStageActivity.class,
                LearnStageActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        LearnStageFragment stage = (LearnStageFragment) screen.mFragment;
        assertTrue(stage.grades.get(1).isSelect);

        stage.mRvGrade.getChildAt(4).performClick(); // 5年级
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(stage.grades.get(4).isSelect);
        screen.mTvTitleRight.performClick(); // 保存
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().get(0);
        assertEquals("user/editMember", sent.path);
        assertTrue(sent.body, sent.body.contains("\"study_stage_grade\":\"5\""));
        assertTrue(screen.isFinishing());
        assertEquals(5, ModuleLoginManager.getInstance().getUser().grade);
    }
}
