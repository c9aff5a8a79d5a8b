package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ExerciseItemInfo;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import apiserver.ApiServer;

/** Job: a teacher publishes the word and sentence exercises picked on the web page to a class. */
@RunWith(RobolectricTestRunner.class)
public class PublishWordSentenceExerciseJobTest {
    private ApiServer api;
    private ActivityController<FZNewClassPublishExerciseTaskActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void thePickedWordAndSentenceIdsAndTypesGoWithTheTask() throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':31,'name':'周六A班'}],"
                + "'group/addTask':{'share_title':'新活动'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 517;
        ModuleLoginManager.getInstance().saveUser(teacher);
        ForwardClassTime book = new ForwardClassTime();
        book.instituteId = "9";
        book.materialId = "3";
        book.gradeId = "4";
        book.bookId = "5";
        book.unitId = "6";
        ModulePreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).saveForwardClassTime(book);
        ArrayList<ExerciseItemInfo> exercises = new ArrayList<>();
        exercises.add(new ExerciseItemInfo());

        screen = Robolectric.buildActivity(FZNewClassPublishExerciseTaskActivity.class,
                FZNewClassPublishExerciseTaskActivity.buildWordSenExerciseJump(RuntimeEnvironment.getApplication(), exercises,
                        "71,72", "81", "1,2", "3").intent).setup();
        ListView classes = screen.get().findViewById(R.id.listViewClazz);
        for (int i = 0; i < 500 && classes.getChildCount() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        classes.getChildAt(0).performClick();
        screen.get().findViewById(R.id.mLayoutPublish).performClick();
        for (int i = 0; i < 500 && api.requests().stream().noneMatch(r -> r.path.equals("group/addTask")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().stream().filter(r -> r.path.equals("group/addTask")).findFirst().get();
        assertTrue(sent.body, sent.body.contains("\"exercise_kp_ids\":\"71,72") && sent.body.contains("81\""));
        assertTrue(sent.body, sent.body.contains("\"exercise_type_ids\":\"1,2"));
    }
}
