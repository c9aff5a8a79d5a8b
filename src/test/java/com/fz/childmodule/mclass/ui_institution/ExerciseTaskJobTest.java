package com.fz.childmodule.mclass.ui_institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui_weex.WeexExerciseActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apiserver.ApiServer;

/** Job: a student opens an exercise task of their institution class and starts answering it. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTaskJobTest {
    private ApiServer api;
    private ActivityController<FZExerciseAnswerActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theTaskIsShownAndStartOpensTheQuestionsAtTheFirst() throws Exception {
        long end = System.currentTimeMillis() / 1000 + 86400;
        api = AppHost.startApi("{'groupExercise/detail':{'group_name':'周六A班','unit_name':'Unit 3','exercise_num':5,"
                + "'start_time':1700000000,'end_time':" + end + ",'complete_users':[]},"
                + "'groupExercise/getExercises':[{'id':'1'},{'id':'2'}],'groupExercise/studentResults':{'total_time':'0'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User student = new User();
        student.uid = 515;
        ModuleLoginManager.getInstance().saveUser(student);

        screen = Robolectric.buildActivity(FZExerciseAnswerActivity.class, FZExerciseAnswerActivity.createJump(
                RuntimeEnvironment.getApplication(), "9", "81", "机构作业").intent).setup();
        for (int i = 0; i < 500 && api.requests().size() < 3 || i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(texts.toString(), texts.contains("周六A班") && texts.contains("Unit 3") && texts.contains("5"));
        for (String path : new String[]{"groupExercise/getExercises", "groupExercise/studentResults"}) {
            assertTrue(path, api.requests().stream().anyMatch(r -> r.path.equals(path)
                    && r.query.contains("institution_id=9") && r.query.contains("task_id=81")));
        }

        screen.get().findViewById(R.id.mBtnStart).performClick();

        Intent answer = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(WeexExerciseActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("81", answer.getStringExtra("key_id"));
        assertEquals("9", answer.getStringExtra("KEY_INS_ID"));
    }
}
