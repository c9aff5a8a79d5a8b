package com.fz.childmodule.studypark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studypark.ui.MainCourseDetailActivity;
import com.fz.childmodule.studypark.ui.MainCourseIntroduceActivity;
import com.fz.childmodule.studypark.ui.MainCourseIntroduceFragment;
import com.fz.childmodule.studypark.ui.MainCourseListActivity;
import com.fz.childmodule.studypark.ui.MainCourseListFragment;
import com.fz.childmodule.studypark.ui.StudyReportActivity;
import com.fz.childmodule.studypark.ui.StudyReportFragment;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** A paid main course: from the list an unbought course shows its price and buy button; only a bought one opens its lessons. */
@RunWith(RobolectricTestRunner.class)
public class MainCourseJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 23;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private MainCourseIntroduceActivity openIntroduce(Intent intent) throws Exception {
        MainCourseIntroduceActivity intro = Robolectric.buildActivity(MainCourseIntroduceActivity.class, intent).setup().get();
        StudyParkHomeTest.waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("main/detail"))
                && (intro.isFinishing() || ((MainCourseIntroduceFragment) intro.mFragment).courseId != null));
        return intro;
    }

    @Test
    public void anUnboughtCourseFromTheListShowsItsPriceAndLeadsToPayment() throws Exception {
        api = AppHost.startApi("{\"main/list\": [{\"id\": \"31\", \"title\": \"Phonics Land\", \"is_pay\": 0, \"price\": \"99\"}],"
                + " \"main/detail\": {\"id\": \"31\", \"title\": \"Phonics Land\", \"price\": \"99\", \"vip_price\": \"79\","
                + " \"is_pay\": 0, \"list\": [{\"id\": \"1\", \"title\": \"Unit 1\"}]}}");
        MainCourseListActivity page = Robolectric.buildActivity(MainCourseListActivity.class,
                MainCourseListActivity.createJump(RuntimeEnvironment.getApplication(), "Main courses", false).getIntent()).setup().get();
        MainCourseListFragment list = (MainCourseListFragment) page.mFragment;
        StudyParkHomeTest.waitFor(() -> list.adapter.getDataSize() > 0);
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("main/list") && r.query.contains("is_svip=0")));

        list.onItemClick(null, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainCourseIntroduceActivity.class.getName(), next.getComponent().getClassName());

        MainCourseIntroduceActivity intro = openIntroduce(next);
        MainCourseIntroduceFragment course = (MainCourseIntroduceFragment) intro.mFragment;
        assertFalse(intro.isFinishing());
        assertTrue(course.priceText.getText().toString(), course.priceText.getText().toString().contains("99"));
        assertEquals(View.VISIBLE, course.bottomLayout.getVisibility());
        assertEquals(View.GONE, course.tryToSeeLayout.getVisibility());

        course.priceLayout.performClick();
        Intent pay = shadowOf(intro).getNextStartedActivity();
        assertEquals("com.fz.childmodule.commonpay.pay_main_course.PayMainCourseActivity", pay.getComponent().getClassName());
    }

    @Test
    public void aCourseTheServerSaysIsBoughtOpensItsDetailWithTheReport() throws Exception {
        api = AppHost.startApi("{\"main/detail\": {\"id\": \"32\", \"title\": \"Grammar Town\", \"is_pay\": 1, \"lesson_count\": 12,"
                + " \"list\": [{\"id\": \"1\", \"title\": \"Unit 1\"}]}}");
        MainCourseIntroduceActivity intro = openIntroduce(MainCourseIntroduceActivity.createJump(RuntimeEnvironment.getApplication(), "32").getIntent());
        assertTrue(intro.isFinishing());
        Intent detailIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainCourseDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        MainCourseDetailActivity detail = Robolectric.buildActivity(MainCourseDetailActivity.class, detailIntent).setup().get();
        com.fz.childmodule.studypark.ui.MainCourseDetailFragment units = (com.fz.childmodule.studypark.ui.MainCourseDetailFragment) detail.mFragment;
        StudyParkHomeTest.waitFor(() -> "Grammar Town".contentEquals(units.titleView.getText()) && units.adapter.getItemCount() > 0);
        assertEquals(1, units.adapter.getItemCount());
        units.reportView.performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(StudyReportActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void theSvipFreeListKeepsAnUnboughtCourseClosedForAUserWithoutSvip() throws Exception {
        api = AppHost.startApi("{\"main/list\": [{\"id\": \"33\", \"title\": \"Story Club\", \"is_pay\": 0, \"is_svip\": 1}]}");
        MainCourseListActivity page = Robolectric.buildActivity(MainCourseListActivity.class,
                MainCourseListActivity.createJump(RuntimeEnvironment.getApplication(), "SVIP courses", true).getIntent()).setup().get();
        MainCourseListFragment list = (MainCourseListFragment) page.mFragment;
        StudyParkHomeTest.waitFor(() -> list.adapter.getDataSize() > 0);
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("main/list") && r.query.contains("is_svip=1")));

        list.onItemClick(null, 0);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertEquals("开通svip会员后可免费观看", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCourseReportThatFailedToLoadIsLoadedAgainFromItsErrorPage() throws Exception {
        api = AppHost.startApi("{}");
        StudyReportActivity page = Robolectric.buildActivity(StudyReportActivity.class,
                StudyReportActivity.createJump(RuntimeEnvironment.getApplication(), "32").getIntent()).setup().get();
        StudyReportFragment report = (StudyReportFragment) page.mFragment;
        StudyParkHomeTest.waitFor(() -> report.placeHolderView.showingError);
        assertTrue(report.placeHolderView.showingError);

        api.putRecords("{\"main/report\": {\"lessons_nums\": 12, \"finished_nums\": 3, \"train_days\": 2, \"train_total_time\": 600}}");
        report.placeHolderView.view.performClick();
        StudyParkHomeTest.waitFor(() -> report.studyReport != null);
        assertEquals(2, api.requests().stream().filter(r -> r.path.equals("main/report")).count());
        assertEquals(12, report.studyReport.lessons_nums);
        assertEquals(View.GONE, report.placeHolderView.view.getVisibility());
    }
}
