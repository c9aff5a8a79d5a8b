package com.fz.childmodule.login.complete_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import apiserver.ApiServer;

/** Job: after sign-up the child's nickname and grade are completed, sent, stored, and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void chosenGradeAndNicknameAreSaved() throws Exception {
        api = AppHost.startApi("{\"user/editMember\": {\"uid\": 12, \"nickname\": \"小花\", \"grade\": 3}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 12;
        ModuleLoginManager.getInstance().saveUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteInfoActivity.class).putExtra("nickName", "小花");
        CompleteInfoActivity screen = Robolectric.buildActivity(CompleteInfoActivity.class, intent).setup().get();
        CompleteInfoFragment form = (CompleteInfoFragment) screen.fragment;
        assertEquals("小花", form.mEtNickname.getText().toString());

        form.mTvGrade.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.gradePopup.isShowing());
        form.gradeAdapter.mOnItemClickListener.onItemClick(null, 2); // the popup's third row
        assertEquals("3年级", form.mTvGrade.getText().toString());
        assertTrue(form.mBtnComplete.isEnabled());

        form.mBtnComplete.performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ApiServer.Request sent = api.requests().get(0);
        assertEquals("user/editMember", sent.path);
        assertTrue(sent.body, sent.body.contains("\"grade\":\"3\"") && sent.body.contains("\"nickname\":\"小花\""));
        assertTrue(screen.isFinishing());
        assertEquals("登录注册", shadowOf(screen).getNextStartedActivity().getStringExtra("key_jump_from"));
        assertEquals("小花", ModuleLoginManager.getInstance().getUser().nickname);
    }
}
