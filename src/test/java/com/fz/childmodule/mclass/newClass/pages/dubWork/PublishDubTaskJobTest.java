package com.fz.childmodule.mclass.newClass.pages.dubWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/** Job: a teacher assigns the dubbing courses they picked to one of their classes. */
@RunWith(RobolectricTestRunner.class)
public class PublishDubTaskJobTest {
    private ApiServer api;
    private ActivityController<FZPublishInsWorkActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    private void publish(String answer) throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':31,'name':'三年二班'},{'id':32,'name':'三年三班'}]" + answer + "}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 507;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);
        // what the course picker leaves in the class module's shared selection
        ModuleClassGlobalData.getInstance().reset();
        FZAlbumCourse course = new FZAlbumCourse();
        course.id = "88";
        course.title = "Peppa at the Beach";
        ModuleClassGlobalData.getInstance().add(course);

        screen = Robolectric.buildActivity(FZPublishInsWorkActivity.class,
                FZPublishInsWorkActivity.createJump(RuntimeEnvironment.getApplication(), "", "").intent).setup();
        ListView classes = screen.get().findViewById(R.id.listViewClazz);
        for (int i = 0; i < 500 && classes.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        classes.getChildAt(1).performClick();
        screen.get().findViewById(R.id.textRelease).performClick();
        for (int i = 0; i < 500 && api.requests().stream().noneMatch(r -> r.path.equals("group/addTask")); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 50 && shadowOf(screen.get()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void thePickedCourseGoesToTheChosenClassAndTheSuccessPageFollows() throws Exception {
        publish(",'group/addTask':{'share_title':'新活动'}");

        ApiServer.Request sent = api.requests().stream().filter(r -> r.path.equals("group/addTask")).findFirst().get();
        assertTrue(sent.body, sent.body.contains("\"group_id\":\"32\"") && sent.body.contains("\"course_list\":\"88\""));
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FZReleaseSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void whenTheServerRefusesTheTeacherStaysOnTheForm() throws Exception {
        publish("");

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/addTask")));
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void aFreeCourseThatMovesUpWhenAVipCourseIsTakenOffShowsNoVipTag() throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':31,'name':'三年二班'}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 507;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);
        ModuleClassGlobalData.getInstance().reset();
        FZAlbumCourse vip = new FZAlbumCourse();
        vip.id = "87";
        vip.title = "Peppa's Golden Boots";
        vip.is_vip = 1;
        ModuleClassGlobalData.getInstance().add(vip);
        FZAlbumCourse free = new FZAlbumCourse();
        free.id = "88";
        free.title = "Peppa at the Beach";
        ModuleClassGlobalData.getInstance().add(free);

        screen = Robolectric.buildActivity(FZPublishInsWorkActivity.class,
                FZPublishInsWorkActivity.createJump(RuntimeEnvironment.getApplication(), "", "").intent).setup();
        GridView courses = screen.get().findViewById(R.id.gridViewCourses);
        for (int i = 0; i < 500 && courses.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, courses.getChildAt(0).findViewById(R.id.textVip).getVisibility());
        courses.getChildAt(0).findViewById(R.id.layoutClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View first = courses.getChildAt(0);
        assertEquals("Peppa at the Beach", ((TextView) first.findViewById(R.id.textCourseName)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.textVip).getVisibility());
    }
}
