package com.fz.childmodule.mclass.ui.institute_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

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

/** Job: in the institution area a teacher or a student opens "my classes" of their institution. */
@RunWith(RobolectricTestRunner.class)
public class InstituteClassListJobTest {
    private ApiServer api;
    private ActivityController<InstituteClassListActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    private List<String> open(int type) throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':31,'name':'周六A班','code':'ABC123','institution_short_name':'阳光英语'},"
                + "{'id':32,'name':'周日B班','code':'XYZ789','institution_short_name':'阳光英语'}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 513;
        ModuleLoginManager.getInstance().saveUser(user);
        screen = Robolectric.buildActivity(InstituteClassListActivity.class,
                InstituteClassListActivity.createJump(RuntimeEnvironment.getApplication(), type, "9").intent).setup();
        InstituteClassListFragment list = (InstituteClassListFragment) screen.get().mFragment;
        for (int i = 0; i < 500 && list.mPresenter.getClassList().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("周日B班", list.mPresenter.getClassList().get(1).name);
        return AppHost.visibleTexts(screen.get());
    }

    @Test
    public void aTeacherSeesTheInstitutionsClassesAndMayCreateOrDisableOnes() throws Exception {
        List<String> texts = open(1);

        assertTrue(texts.toString(), texts.contains("我的班级") && texts.contains("禁用班级") && texts.contains("创建班级"));
        assertTrue(texts.toString(), texts.contains("阳光英语-周六A班") && texts.stream().anyMatch(t -> t.startsWith("邀请码: ABC123")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/chatGroup")
                && r.query.contains("type=1") && r.query.contains("institution_id=9")));
    }

    @Test
    public void aStudentSeesTheClassesTheyJoinedWithoutTheTeachersActions() throws Exception {
        List<String> texts = open(2);

        assertTrue(texts.toString(), texts.contains("我的班级") && texts.contains("阳光英语-周日B班") && texts.contains("加入班级"));
        assertTrue(texts.toString(), !texts.contains("禁用班级") && texts.stream().noneMatch(t -> t.startsWith("邀请码")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/chatGroup")
                && r.query.contains("type=2") && r.query.contains("institution_id=9")));
    }
}
