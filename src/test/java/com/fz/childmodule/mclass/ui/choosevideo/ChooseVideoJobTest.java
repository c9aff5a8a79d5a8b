package com.fz.childmodule.mclass.ui.choosevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

import java.time.Duration;

import apiserver.ApiServer;

/** Job: a teacher picks videos for a task, sorting the first category's courses. */
@RunWith(RobolectricTestRunner.class)
public class ChooseVideoJobTest {
    private ApiServer api;
    private ActivityController<FZWorkChooseVideoActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void onTheFirstCategoryTheSortRowShowsAndSortingByDurationReloadsTheCourses() throws Exception {
        api = AppHost.startApi("{'group/categoryList':{'category':[{'id':'5','type':'course','title':'动画'}],"
                + "'choose':[{'key':'level','name':'难度','checked':'','list':[{'name':'全部','value':''}]}]},"
                + "'basic/newCates':[{'key':'level','name':'难度','checked':'','list':[]}],"
                + "'course/getCourseList':[{'id':'301','title':'Peppa at the Beach'}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 512;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);

        screen = Robolectric.buildActivity(FZWorkChooseVideoActivity.class,
                FZWorkChooseVideoActivity.newOriginJump(RuntimeEnvironment.getApplication(), "9", "").intent).setup();
        for (int i = 0; i < 500 && api.requests().stream().noneMatch(r -> r.path.equals("course/getCourseList")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.layout_sort).getVisibility());
        screen.get().findViewById(R.id.time).performClick();
        for (int i = 0; i < 500 && api.requests().stream().noneMatch(r -> r.path.equals("course/getCourseList")
                && r.query.contains("sort=duration")); i++) {
            // the reload is posted 300 ms after the choice
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("course/getCourseList") && r.query.contains("sort=duration")));
    }
}
