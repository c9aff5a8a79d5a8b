package com.fz.childmodule.mclass.ui.classsetting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ui.class_memberList.ClazzMemberListActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/** Job: a member opens the settings of a class and sees its members. */
@RunWith(RobolectricTestRunner.class)
public class ClassSettingJobTest {
    private ApiServer api;
    private ActivityController<ClassSettingActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theMemberListIsSetUpAgainWhenTheViewIsCreatedAgain() throws Exception {
        api = AppHost.startApi("{}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 531;
        ModuleLoginManager.getInstance().saveUser(user);
        screen = Robolectric.buildActivity(ClassSettingActivity.class,
                ClassSettingActivity.createJump(RuntimeEnvironment.getApplication(), "31").intent).setup();
        ClassSettingFragment settings = (ClassSettingFragment) screen.get().fragment;

        // the view goes and comes back while the fragment stays, as on the back stack
        screen.get().getSupportFragmentManager().beginTransaction().detach(settings).commitNow();
        screen.get().getSupportFragmentManager().beginTransaction().attach(settings).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(settings.mRvClassMember.getLayoutManager());
        assertSame(settings.mAdapter, settings.mRvClassMember.getAdapter());
    }

    @Test
    public void theMemberListClosesWhenTheClassInfoHasNotLoaded() throws Exception {
        // the members come, the class info does not
        api = AppHost.startApi("{'groupMember/groupMember':[{'uid':7,'nickname':'Tom','level':3}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 531;
        ModuleLoginManager.getInstance().saveUser(user);
        screen = Robolectric.buildActivity(ClassSettingActivity.class,
                ClassSettingActivity.createJump(RuntimeEnvironment.getApplication(), "31").intent).setup();
        ClassSettingFragment settings = (ClassSettingFragment) screen.get().fragment;
        ClassSettingConstract.Presenter presenter = (ClassSettingConstract.Presenter) ClassSettingFragment.presenterOf(settings);
        for (int i = 0; i < 500 && presenter.getMembers().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        settings.layoutMemberMore.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ClazzMemberListActivity> members =
                Robolectric.buildActivity(ClazzMemberListActivity.class, next).setup();

        assertTrue(members.get().isFinishing());
        members.pause().stop().destroy();
    }
}
