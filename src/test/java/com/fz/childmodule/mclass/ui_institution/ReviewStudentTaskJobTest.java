package com.fz.childmodule.mclass.ui_institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui_institution.presenter.FZReviewStudentTaskPresenter;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/** Job: an institution teacher opens a student's finished dubbing task to review it. */
@RunWith(RobolectricTestRunner.class)
public class ReviewStudentTaskJobTest {
    private ApiServer api;
    private ActivityController<FZReviewStudentTaskActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theStudentsReportIsLoadedForTheTeacherOfTheInstitution() throws Exception {
        api = AppHost.startApi("{'group/notMasteredWords':[],'group/studentErrorReport':{},"
                + "'group/studentReport':{'task_id':'71','task_type':'2','score':'88','is_complete':'1','all_complete':'1'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 512;
        ModuleLoginManager.getInstance().saveUser(teacher);

        screen = Robolectric.buildActivity(FZReviewStudentTaskActivity.class, FZReviewStudentTaskActivity.createLaunchJump(
                RuntimeEnvironment.getApplication(), "71", "601", "小红", 2, "9", "机构作业").intent).setup();
        View share = screen.get().findViewById(R.id.mLayoutShare);
        for (int i = 0; i < 250 && (share.getVisibility() != View.VISIBLE
                || api.requests().stream().noneMatch(r -> r.path.equals("group/studentErrorReport"))); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, share.getVisibility());
        for (String path : new String[]{"group/notMasteredWords", "group/studentErrorReport", "group/studentReport"}) {
            assertTrue(path, api.requests().stream().anyMatch(r -> r.path.equals(path)
                    && r.query.contains("task_id=71") && r.query.contains("user_id=601")));
        }
        // the task rows hand the institution on when they open the student's work
        FZReviewStudentTaskPresenter presenter = (FZReviewStudentTaskPresenter) ((FZReviewStudentTaskFragment) screen.get()
                .getSupportFragmentManager().findFragmentById(R.id.layout_content)).mPresenter;
        assertEquals("9", presenter.getReviewTitle());
    }
}
