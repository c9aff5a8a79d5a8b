package com.fz.childmodule.mclass.ui.schoolteacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mine.personInfo.SchoolAndArea;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/** Job: the teacher who created a class edits it on the class detail page. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailJobTest {
    private ApiServer api;
    private ActivityController<FZClassDetailActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    private FZClassDetailActivity open() throws Exception {
        api = AppHost.startApi("{'group/detail':{'id':61,'name':'Class A','level':1,'school':'Old School'},"
                + "'group/editGroupName':{},'groupMember/delGroupMember':{}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 561;
        ModuleLoginManager.getInstance().saveUser(teacher);
        FZClassBean bean = new FZClassBean();
        bean.id = 61;
        bean.level = 1;
        screen = Robolectric.buildActivity(FZClassDetailActivity.class,
                FZClassDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), bean)).setup();
        // the edit rows take their clicks once the class detail has answered that the user runs the class
        assertTrue(JobWait.until(() -> screen.get().layoutSchoolName.hasOnClickListeners()));
        return screen.get();
    }

    @Test
    public void thePickedSchoolIsSentAsTheClassSchool() throws Exception {
        FZClassDetailActivity detail = open();
        detail.layoutSchoolName.performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        SchoolAndArea school = new SchoolAndArea();
        school.school_name = "Hillside";
        // the school screen answers this caller with the whole school
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("school_value", school));

        assertTrue(JobWait.until(() -> api.requests().stream().anyMatch(r -> r.path.equals("group/editGroupName"))));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/editGroupName") && r.body.contains("Hillside")));
    }

    @Test
    public void removingAMemberAsksTheServerToDeleteThatMember() throws Exception {
        FZClassDetailActivity detail = open();
        detail.mPresenter.removeMember("77");

        assertTrue(JobWait.until(() -> api.requests().stream().anyMatch(
                r -> r.path.equals("groupMember/delGroupMember") && r.body.contains("77"))));
    }
}
