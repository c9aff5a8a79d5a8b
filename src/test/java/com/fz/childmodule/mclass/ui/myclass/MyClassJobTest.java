package com.fz.childmodule.mclass.ui.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

import apiserver.ApiServer;

/** Job: a user opens "my class" and scrolls through the classes they belong to. */
@RunWith(RobolectricTestRunner.class)
public class MyClassJobTest {
    private ApiServer api;
    private ActivityController<MyClassActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        api.stop();
    }

    private MyClassFragment open(String records) throws Exception {
        api = AppHost.startApi(records);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 521;
        ModuleLoginManager.getInstance().saveUser(user);
        screen = Robolectric.buildActivity(MyClassActivity.class,
                MyClassActivity.createJump(RuntimeEnvironment.getApplication()).intent).setup();
        return (MyClassFragment) screen.get().fragment;
    }

    private void waitForClassLists(int count) throws Exception {
        for (int i = 0; i < 500 && api.requests().stream().filter(r -> r.path.equals("group/chatGroup")).count() < count; i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void anEmptyNextPageShowsTheClassesAgain() throws Exception {
        MyClassFragment myClass = open("{'group/chatGroup':[{'id':31,'name':'三年二班','code':'ABC123'}]}");
        waitForClassLists(1);
        assertTrue(AppHost.visibleTexts(screen.get()).toString(), AppHost.visibleTexts(screen.get()).contains("三年二班"));

        // the end of the list was reached and the server has no more classes
        api.putRecords("{'group/chatGroup':[]}");
        myClass.mPresenter.loadClasses(2);
        waitForClassLists(2);

        assertEquals(View.VISIBLE, myClass.recyclerView.mRefreshLayout.getSelf().getVisibility());
        assertTrue(AppHost.visibleTexts(screen.get()).toString(), AppHost.visibleTexts(screen.get()).contains("三年二班"));
    }

    @Test
    public void aFailedClassListLeavesTheLoadingState() throws Exception {
        MyClassFragment myClass = open("{}");
        waitForClassLists(1);

        assertEquals(View.VISIBLE, myClass.recyclerView.mRefreshLayout.getSelf().getVisibility());
    }
}
