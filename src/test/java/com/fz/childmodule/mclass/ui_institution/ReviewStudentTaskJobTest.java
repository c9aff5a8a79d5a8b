package com.fz.childmodule.mclass.ui_institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fz.childmodule.dubbing.JobWait;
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

    private View open(String report) throws Exception {
        api = AppHost.startApi("{'group/notMasteredWords':[],'group/studentErrorReport':{},'group/studentReport':" + report + "}");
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
        return share;
    }

    private FZReviewStudentTaskPresenter presenter() {
        return (FZReviewStudentTaskPresenter) ((FZReviewStudentTaskFragment) screen.get()
                .getSupportFragmentManager().findFragmentById(R.id.layout_content)).mPresenter;
    }

    @Test
    public void theStudentsReportIsLoadedForTheTeacherOfTheInstitution() throws Exception {
        View share = open("{'task_id':'71','task_type':'2','score':'88','is_complete':'1','all_complete':'1'}");

        assertEquals(View.VISIBLE, share.getVisibility());
        for (String path : new String[]{"group/notMasteredWords", "group/studentErrorReport", "group/studentReport"}) {
            assertTrue(path, api.requests().stream().anyMatch(r -> r.path.equals(path)
                    && r.query.contains("task_id=71") && r.query.contains("user_id=601")));
        }
        // the task rows hand the institution on when they open the student's work
        assertEquals("9", presenter().getReviewTitle());
    }

    @Test
    public void aSentenceIsMatchedToTheTrackItsIndexNames() throws Exception {
        // the first page comes without tracks, so one track is collected: index 1 is past it, index 0 is that track
        open("{'task_id':'71','is_complete':'1','book_info':{'id':'5'},'task_tracks':[{'page_id':'p1'},"
                + "{'page_id':'p2','track_infos':[{'page_id':'p2','track_id':'t2'}]}],'strengthen_sentences':[{'index':1},{'index':0}]}");

        JobWait.until(() -> presenter().strengthenSentences.size() == 2);
        assertEquals(2, presenter().strengthenSentences.size());
        assertEquals("t2", presenter().strengthenSentences.get(1).mTrackId);
    }
}
