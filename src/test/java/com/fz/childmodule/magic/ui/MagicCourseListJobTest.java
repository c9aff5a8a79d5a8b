package com.fz.childmodule.magic.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import apiserver.ApiServer;

/** Job 13, magic school: a chapter's goal, its video courses and its knowledge count come from the server. */
@RunWith(RobolectricTestRunner.class)
public class MagicCourseListJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
        ModuleLoginManager.getInstance().saveUser(new User()); // no member: the stored user outlives the test
    }

    @Test
    public void theChapterShowsItsGoalAndItsCourses() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);
        api = AppHost.startApi("{\"magicSchool/checkpointDetail\":{\"checkpoint\":{\"title\":\"Greetings\",\"goal\":\"Say hello to friends\","
                + "\"course_nums\":1,\"word_kps\":[{\"id\":\"1\",\"root_en\":\"hello\"},{\"id\":\"2\",\"root_en\":\"friend\"}]},"
                + "\"trains\":[{\"id\":5,\"course_id\":88,\"title\":\"Peppa Says Hello\",\"course_duration\":65}]}}");
        Activity screen = Robolectric.buildActivity(MagicCourseListActivity.class,
                MagicCourseListActivity.createJump(RuntimeEnvironment.getApplication(), 31, 2, 1).getIntent()).setup().get();
        assertTrue(AppHost.visibleTexts(screen).toString(), JobWait.until(() -> AppHost.visibleTexts(screen)
                .containsAll(Arrays.asList("Greetings", "Say hello to friends", "视频(1)", "知识点(2)", "Peppa Says Hello"))));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("magicSchool/checkpointDetail") && r.query.contains("cpId=31")));
    }
}
