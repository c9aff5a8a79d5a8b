package com.fz.childmodule.mclass.ui_institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import apiserver.ApiServer;

/** Job: a teacher reads a student's task comments and sends a written comment on the work. */
@RunWith(RobolectricTestRunner.class)
public class TaskCommentJobTest {
    private ApiServer api;
    private ActivityController<FZTaskCommentActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theTeachersCommentGoesToTheServerAndTheListReloads() throws Exception {
        api = AppHost.startApi("{'group/getNewTaskCommentList':[{'id':'5','comment':'Nice voice','comment_type':1,"
                + "'tch_nickname':'王老师','create_time':1700000000}],'group/taskComment':{}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 511;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);

        screen = Robolectric.buildActivity(FZTaskCommentActivity.class, FZTaskCommentActivity.jumpToTaskComment(
                RuntimeEnvironment.getApplication(), "601", "71", 2, "作业详情", true).intent).setup();
        RecyclerView comments = screen.get().findViewById(R.id.mRecyclerView);
        for (int i = 0; i < 500 && comments.getAdapter().getItemCount() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the generated layout gives the list no height yet, so the loaded comments are read from its adapter
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, comments.getVisibility());

        ((EditText) screen.get().findViewById(R.id.content)).setText("读得很好");
        screen.get().findViewById(R.id.send_btn).performClick();
        for (int i = 0; i < 500 && api.requests().stream().filter(r -> r.path.equals("group/getNewTaskCommentList")).count() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().stream().filter(r -> r.path.equals("group/taskComment")).findFirst().get();
        String encoded = Base64.getEncoder().encodeToString("读得很好".getBytes(StandardCharsets.UTF_8));
        assertTrue(sent.body, sent.body.contains("601") && sent.body.contains("71") && sent.body.contains(encoded));
        assertEquals(2, api.requests().stream().filter(r -> r.path.equals("group/getNewTaskCommentList")
                && r.query.contains("user_id=601") && r.query.contains("task_id=71")).count());
    }

    @Test
    public void anAudioCommentShowsItsLength() throws Exception {
        api = AppHost.startApi("{'group/getNewTaskCommentList':[{'id':'6','comment':'https://cdn.example/c.mp3','comment_type':2,"
                + "'comment_duration':'59','tch_nickname':'王老师','create_time':1700000000}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 511;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);

        screen = Robolectric.buildActivity(FZTaskCommentActivity.class, FZTaskCommentActivity.jumpToTaskComment(
                RuntimeEnvironment.getApplication(), "601", "71", 2, "作业详情", true).intent).setup();
        RecyclerView comments = screen.get().findViewById(R.id.mRecyclerView);
        for (int i = 0; i < 500 && comments.getAdapter().getItemCount() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 1080, 1920);

        // 59 seconds read as 00:59, not 00:60
        assertTrue(AppHost.visibleTexts(comments).toString(), AppHost.visibleTexts(comments).contains("00:59"));
    }
}
