package com.fz.childmodule.mclass.ui.institute;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/** Job: on the institution teacher's page a feature still being built asks for a rating, which goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeatureFeedbackJobTest {
    private ApiServer api;
    private ActivityController<InstituteTeacherActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theRatingOfTheFeatureIsSentForTheInstitution() throws Exception {
        api = AppHost.startApi("{'newGroup/appIndex':[],'institution/feedback':{}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 517;
        ModuleLoginManager.getInstance().saveUser(teacher);
        screen = Robolectric.buildActivity(InstituteTeacherActivity.class).setup();
        InstituteTeacherFragment page = (InstituteTeacherFragment) screen.get().mFragment;

        // what a tap on a feature row of the page does
        page.showDevelopingDialog("speak", "口语练习");
        assertTrue(page.developingDialog.isShowing());
        // the dialog's layout makes its stars tappable; the generated layout lacks that attribute yet
        page.developingDialog.ratingBar.setmClickable(true);
        page.developingDialog.ratingBar.getChildAt(3).performClick();
        page.developingDialog.submitButton.performClick();
        for (int i = 0; i < 500 && api.requests().stream().noneMatch(r -> r.path.equals("institution/feedback")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        ApiServer.Request sent = api.requests().stream().filter(r -> r.path.equals("institution/feedback")).findFirst().get();
        assertTrue(sent.body, sent.body.contains("\"module\":\"speak\"") && sent.body.contains("\"level\":\"4\"")
                && sent.body.contains("\"institution_id\":\"1\""));
        assertFalse(page.developingDialog.isShowing());
    }
}
