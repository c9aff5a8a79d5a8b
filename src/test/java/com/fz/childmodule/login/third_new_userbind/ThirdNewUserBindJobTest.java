package com.fz.childmodule.login.third_new_userbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.code_login.CodeEnterActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;

/** Job: a new third-party user gives a phone number, gets a code, and the bind form closes once the code binds. */
@RunWith(RobolectricTestRunner.class)
public class ThirdNewUserBindJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void bindFormClosesWhenTheCodeScreenBinds() throws Exception {
        api = AppHost.startApi("{\"user/mobileCode\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        ThirdNewUserBindActivity bind = Robolectric.buildActivity(ThirdNewUserBindActivity.class).setup().get();
        ThirdNewUserBindFragment form = (ThirdNewUserBindFragment) bind.fragment;
        form.etPhone.setText("13800003333");
        form.btnLogin.performClick();
        JobWait.until(() -> shadowOf(bind).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult next = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(CodeEnterActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue("started for a result", next.requestCode >= 0); // else a phone hands no result back

        shadowOf(bind).receiveResult(next.intent, Activity.RESULT_OK, null); // the code screen bound the phone
        assertTrue(bind.isFinishing());
    }
}
