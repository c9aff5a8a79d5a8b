package com.fz.childmodule.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.R;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Job: help and feedback — the written feedback is submitted and the server's answer is shown. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void commitSendsTheFeedback() throws Exception {
        api = AppHost.startApi("{\"public/feedback\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 67;
        ModuleLoginManager.getInstance().saveUser(user);
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FeedBackFragment form = ((FeedBackTabFragment) screen.mFragment).feedbackFragment;

        form.metContent.setText("配音时声音太小");
        form.getView().findViewById(R.id.commit).performClick();
        for (int i = 0; i < 500 && api.requests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().get(0);
        assertEquals("public/feedback", sent.path);
        assertTrue(sent.body, sent.body.contains("\"content\":\"配音时声音太小\""));
        assertEquals(1, ShadowToast.shownToastCount()); // the server's answer
    }

    @Test
    public void commitSendsTheTypedContact() throws Exception {
        api = AppHost.startApi("{\"public/feedback\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 67;
        ModuleLoginManager.getInstance().saveUser(user);
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FeedBackFragment form = ((FeedBackTabFragment) screen.mFragment).feedbackFragment;

        form.metContent.setText("画面卡顿");
        ((EditText) form.getView().findViewById(R.id.qq_mobile)).setText("13800138000");
        form.getView().findViewById(R.id.commit).performClick();
        JobWait.until(() -> !api.requests().isEmpty());

        assertTrue(api.requests().get(0).body, api.requests().get(0).body.contains("\"contact_number\":\"13800138000\""));
    }
}
