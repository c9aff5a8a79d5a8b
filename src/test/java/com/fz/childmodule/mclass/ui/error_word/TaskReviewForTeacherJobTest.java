package com.fz.childmodule.mclass.ui.error_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.fz.childmodule.dubbing.JobWait;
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
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** Job: a teacher reviews one student's task and sends a written comment on it. */
@RunWith(RobolectricTestRunner.class)
public class TaskReviewForTeacherJobTest {
    private ApiServer api;
    private ActivityController<FZClassTaskReviewForTeacherActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void aCommentTheServerRefusesLeavesTheCommentPanelOpen() throws Exception {
        api = AppHost.startApi("{}"); // group/sendComment has no record: the server answers status 0
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 511;
        ModuleLoginManager.getInstance().saveUser(teacher);

        screen = Robolectric.buildActivity(FZClassTaskReviewForTeacherActivity.class, FZClassTaskReviewForTeacherActivity
                .createJump(RuntimeEnvironment.getApplication(), "71", "601", "小明", "").intent).setup();
        ((EditText) screen.get().findViewById(R.id.content)).setText("读得很好");
        screen.get().findViewById(R.id.send_btn).performClick();

        assertTrue(JobWait.until(() -> ShadowToast.showedToast("no record for group/sendComment")));
        FZClassTaskReviewForTeacherFragment page = screen.get().mFragment;
        assertEquals(View.VISIBLE, page.mLayoutBottom.getVisibility());
        assertEquals(View.GONE, page.mLayoutTeacherCommit.getVisibility());
    }
}
