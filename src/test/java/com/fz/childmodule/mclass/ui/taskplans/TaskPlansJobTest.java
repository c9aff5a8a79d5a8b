package com.fz.childmodule.mclass.ui.taskplans;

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
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apiserver.ApiServer;

/** Job: a teacher browses the ready-made teaching plans to assign one. */
@RunWith(RobolectricTestRunner.class)
public class TaskPlansJobTest {
    private ApiServer api;
    private ActivityController<FZTaskPlanListActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void thePlansOfTheServersCategoriesAreListed() throws Exception {
        api = AppHost.startApi("{'group/schemeCategory':[{'id':'1','title':'自然拼读','grade_volume':[]}],"
                + "'group/schemeList':[{'id':'p1','title':'Phonics week one','desc':'Five short cartoons','cate_id':'1','choose_num':'12'}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 510;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);

        screen = Robolectric.buildActivity(FZTaskPlanListActivity.class,
                FZTaskPlanListActivity.createJump(RuntimeEnvironment.getApplication(), "").intent).setup();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen.get()).contains("Phonics week one"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(texts.toString(), texts.contains("Phonics week one") && texts.contains("Five short cartoons"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/schemeCategory")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/schemeList")));
    }
}
