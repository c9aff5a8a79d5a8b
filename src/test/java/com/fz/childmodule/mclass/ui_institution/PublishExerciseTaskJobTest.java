package com.fz.childmodule.mclass.ui_institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ExerciseItemInfo;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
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

/** Job: an institution teacher publishes the chosen exercises as a task to two of their classes. */
@RunWith(RobolectricTestRunner.class)
public class PublishExerciseTaskJobTest {
    private ApiServer api;
    private ActivityController<FZPublishExerciseTaskActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theTaskGoesToTheCheckedClassesAndTheSuccessPageNamesThem() throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':31,'name':'周六A班'},{'id':32,'name':'周日B班'}],"
                + "'group/addTask':{'share_title':'新活动','share_url':'https://example.org/t/91'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 516;
        ModuleLoginManager.getInstance().saveUser(teacher);
        // the textbook the teacher picked the exercises from, as the picking screens keep it
        ForwardClassTime book = new ForwardClassTime();
        book.instituteId = "9";
        book.materialId = "3";
        book.gradeId = "4";
        book.bookId = "5";
        book.unitId = "6";
        ModulePreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).saveForwardClassTime(book);
        ArrayList<ExerciseItemInfo> exercises = new ArrayList<>();
        exercises.add(new ExerciseItemInfo());
        exercises.add(new ExerciseItemInfo());

        screen = Robolectric.buildActivity(FZPublishExerciseTaskActivity.class, FZPublishExerciseTaskActivity.createTaskIntent(
                RuntimeEnvironment.getApplication(), null, null, "4", "5", "6", "7", "8", exercises).intent).setup();
        ListView classes = screen.get().findViewById(R.id.listViewClazz);
        for (int i = 0; i < 500 && classes.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(AppHost.visibleTexts(screen.get()).toString(), AppHost.visibleTexts(screen.get()).contains("已选择 2题"));
        classes.getChildAt(0).performClick();
        classes.getChildAt(1).performClick();
        screen.get().findViewById(R.id.mLayoutPublish).performClick();
        for (int i = 0; i < 500 && !screen.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().stream().filter(r -> r.path.equals("group/addTask")).findFirst().get();
        assertTrue(sent.body, sent.body.contains("31,32") && sent.body.contains("\"task_type\":\"3\"") && sent.body.contains("\"institution_id\":\"9\""));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/chatGroup") && r.query.contains("institution_id=9")));
        Intent success = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(FZReleaseSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("周六A班,周日B班", success.getStringExtra("clazzNames"));
    }
}
