package com.fz.childmodule.mclass.ui_institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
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

/** Job: after dubbing a class task the student opens the task report, which shows the server's report of their work. */
@RunWith(RobolectricTestRunner.class)
public class TaskReportJobTest {
    private ApiServer api;
    private ActivityController<FZTaskReportActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theDubTaskReportOfTheStudentIsShown() throws Exception {
        api = AppHost.startApi("{'group/studentReport':{'task_id':'71','task_type':'2','remark':'Dub the beach day',"
                + "'score':'88','avg_score':'80','comment_num':'2','is_complete':'1','all_complete':'1','list':[]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User student = new User();
        student.uid = 506;
        ModuleLoginManager.getInstance().saveUser(student);
        IClassServiceProvider classes = (IClassServiceProvider) ARouter.getInstance()
                .build("/class/router/IClassServiceProvider").navigation();

        classes.startTaskReportActivity(RuntimeEnvironment.getApplication(), "71", "0", "配音完成", 2);
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZTaskReportActivity.class.getName(), report.getComponent().getClassName());
        screen = Robolectric.buildActivity(FZTaskReportActivity.class, report).setup();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen.get()).contains("Dub the beach day"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(texts.toString(), texts.contains("Dub the beach day"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/studentReport")
                && r.query.contains("task_id=71") && r.query.contains("user_id=506")));
    }
}
