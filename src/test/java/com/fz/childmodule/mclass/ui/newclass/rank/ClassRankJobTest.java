package com.fz.childmodule.mclass.ui.newclass.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * Job: a student opens the study-time ranking of their classes, then switches the board to another class.
 * The boards are sent empty: a non-empty board binds FZInstituteRankTop3VH, whose generated layout does not yet nest
 * the avatar/name/length views inside layout_first/second/third (reported to the lead).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRankJobTest {
    private ApiServer api;
    private ActivityController<ClassRankActivity> screen;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theBoardsFollowTheClassPickedInTheTitle() throws Exception {
        api = AppHost.startApi("{'institution/studyLengthRank':{'week_rank_list':[],'day_rank_list':[]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User student = new User();
        student.uid = 507;
        ModuleLoginManager.getInstance().saveUser(student);
        ArrayList<FZClassBean> classes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FZClassBean clazz = new FZClassBean();
            clazz.id = 41 + i;
            clazz.name = i == 0 ? "三年二班" : "三年三班";
            classes.add(clazz);
        }

        screen = Robolectric.buildActivity(ClassRankActivity.class, ClassRankActivity.buildJumpIntent(
                RuntimeEnvironment.getApplication(), "9", "Rank", false, classes, "test").intent).setup();
        waitFor("class_id=41");
        ClassRankFragment rank = (ClassRankFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("三年二班", rank.mTvTitle.getText().toString());

        rank.mTvTitle.performClick();
        rank.rankingTitleWin.itemClickListener.onItemClick(null, 1);
        waitFor("class_id=42");
        assertEquals("三年三班", rank.mTvTitle.getText().toString());
        assertTrue(!rank.rankingTitleWin.isShowing());
    }

    private void waitFor(String classQuery) throws Exception {
        for (int i = 0; i < 500 && api.requests().stream().noneMatch(r -> r.query.contains(classQuery)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(api.requests().toString(), api.requests().stream().anyMatch(r -> r.path.equals("institution/studyLengthRank")
                && r.query.contains("institution_id=9") && r.query.contains(classQuery)));
    }
}
