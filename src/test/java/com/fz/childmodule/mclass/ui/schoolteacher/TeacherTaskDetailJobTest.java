package com.fz.childmodule.mclass.ui.schoolteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/** Job: a teacher follows a dubbing task they assigned: how many of the class's students have done it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTaskDetailJobTest {
    private ApiServer api;
    private ActivityController<FZTaskDetailForClassTeacherActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theTasksStudentsAndTheFinishedCountAreShown() throws Exception {
        api = AppHost.startApi("{'group/getTaskDetail':{'task_id':'71','task_type':1,'task_status':0,'group_id':'31','group_name':'三年二班',"
                + "'remark':'Dub the beach day','num':2,'finish_num':1,'task_lists':["
                + "{'uid':'1','nickname':'小红','is_complete':'1','is_star':'0'},{'uid':'2','nickname':'小蓝','is_complete':'0','is_star':'0'}]},"
                + "'group/taskReport':{}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 508;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);
        IClassServiceProvider classes = (IClassServiceProvider) ARouter.getInstance()
                .build("/class/router/IClassServiceProvider").navigation();

        classes.startClassTeacherTaskDetailActivity(RuntimeEnvironment.getApplication(), 1, "71", "31", "班级首页");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZTaskDetailForClassTeacherActivity.class.getName(), detail.getComponent().getClassName());
        screen = Robolectric.buildActivity(FZTaskDetailForClassTeacherActivity.class, detail).setup();
        RecyclerView students = screen.get().findViewById(R.id.recycler_student);
        for (int i = 0; i < 500 && students.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // the generated layout gives the student list no height yet, so the list is read from its adapter
        assertEquals(2, students.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(screen.get()).toString(), AppHost.visibleTexts(screen.get()).contains("1/2"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/getTaskDetail") && r.query.contains("task_id=71")));
    }
}
