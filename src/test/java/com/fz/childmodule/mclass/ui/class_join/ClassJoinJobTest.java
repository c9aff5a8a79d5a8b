package com.fz.childmodule.mclass.ui.class_join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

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

import apiserver.ApiServer;

/** Job: a student joins a class with the code the teacher gave, under a nickname. */
@RunWith(RobolectricTestRunner.class)
public class ClassJoinJobTest {
    private ApiServer api;
    private ActivityController<ClassJoinActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    private ApiServer.Request join(String records) throws Exception {
        return join(records, 1);
    }

    private ApiServer.Request join(String records, int type) throws Exception {
        api = AppHost.startApi(records);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 502;
        ModuleLoginManager.getInstance().saveUser(user);
        screen = Robolectric.buildActivity(ClassJoinActivity.class,
                ClassJoinActivity.createJumpWithType(RuntimeEnvironment.getApplication(), type, "").intent).setup();
        Activity join = screen.get();
        ((EditText) join.findViewById(R.id.mEtCode)).setText("ABC123");
        ((EditText) join.findViewById(R.id.mEtName)).setText("小明");
        join.findViewById(R.id.mTvJoin).performClick();
        for (int i = 0; i < 500 && api.requests().isEmpty(); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return api.requests().get(0);
    }

    @Test
    public void theCodeAndNicknameGoToTheServerAndTheScreenClosesJoined() throws Exception {
        ApiServer.Request sent = join("{'groupMember/addGroupMember':{'id':31,'name':'三年二班','code':'ABC123'}}");

        assertEquals("groupMember/addGroupMember", sent.path);
        assertTrue(sent.body, sent.body.contains("ABC123") && sent.body.contains("小明"));
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
    }

    @Test
    public void anInstituteClassJoinSendsTheTypeTheScreenWasOpenedWith() throws Exception {
        ApiServer.Request sent = join("{'groupMember/addGroupMember':{'id':31,'name':'三年二班','code':'ABC123'}}", 3);

        assertTrue(sent.body, sent.body.contains("\"type\":\"3\""));
    }

    @Test
    public void aRefusedCodeLeavesTheStudentOnTheForm() throws Exception {
        join("{}");

        assertFalse(screen.get().isFinishing());
    }
}
