package com.fz.childmodule.dubbing.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.utils.MissAudioHelper$1;
import com.fz.childmodule.dubbing.utils.MissAudioHelper$1$1;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import io.reactivex.observers.TestObserver;

/** Job 1, view a course: the course the server sends reaches the screen, and "start dubbing" leads on or is gated. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailJobTest {
    private ApiServer api;
    private ActivityController<CourseDetailActivity> screen;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
        ModuleLoginManager.getInstance().saveUser(new User()); // no member: the stored user outlives the test
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> open(String course) throws Exception {
        api = AppHost.startApi("{\"course/detail\":" + course + ",\"course/relatedCourse\":[],\"studyShow/courseHotShow\":[]}");
        screen = Robolectric.buildActivity(CourseDetailActivity.class,
                CourseDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "88")).setup();
        waitFor(() -> AppHost.visibleTexts(screen.get()).contains("Peppa at the Beach"));
        return AppHost.visibleTexts(screen.get());
    }

    @Test
    public void theServersCourseIsShownAndStartDubbingOpensTheDubbingScreen() throws Exception {
        List<String> texts = open("{\"id\":88,\"title\":\"Peppa at the Beach\",\"description\":\"A day at the sea\",\"is_needbuy\":2}");

        assertTrue(texts.toString(), texts.contains("Peppa at the Beach"));
        assertTrue(texts.toString(), texts.contains("A day at the sea"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("course/detail") && r.query.contains("course_id=88")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("course/relatedCourse")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("studyShow/courseHotShow")));

        screen.get().findViewById(R.id.btnStartDub).performClick();
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DubbingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", ((DubbingExtra) next.getSerializableExtra("extra")).courseId);
    }

    @Test
    public void aVipCourseStopsANonVipUserAtTheVipPrompt() throws Exception {
        open("{\"id\":88,\"title\":\"Peppa at the Beach\",\"is_vip\":1,\"is_needbuy\":0}");

        screen.get().findViewById(R.id.btnStartDub).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        String prompt = AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(prompt, prompt.contains("请购买VIP会员"));
    }

    @Test
    public void aDubbingListThatHoldsTheCourseGivesItBackWhenTapped() throws Exception {
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);
        api = AppHost.startApi("{\"course/detail\":{\"id\":88,\"title\":\"Peppa at the Beach\"},"
                + "\"collect/cateList\":[{\"id\":\"3\",\"name\":\"Sea\",\"is_selected\":\"1\",\"collect_id\":\"55\"}],"
                + "\"course/deleteCollect\":{}}");
        screen = Robolectric.buildActivity(CourseDetailActivity.class,
                CourseDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "88")).setup();
        waitFor(() -> AppHost.visibleTexts(screen.get()).contains("Peppa at the Beach"));
        CourseDetailFragment page = (CourseDetailFragment) screen.get().getSupportFragmentManager().getFragments().get(0);

        screen.get().findViewById(R.id.btnCollect).performClick();
        waitFor(() -> page.singleWindow != null && page.singleWindow.isShowing());
        View lists = page.singleWindow.getContentView();
        lists.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        lists.layout(0, 0, 1080, lists.getMeasuredHeight());
        page.singleWindow.recyclerView.getChildAt(0).findViewById(R.id.mIvSelect).performClick();

        waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("course/deleteCollect")));
        ApiServer.Request removal = api.requests().stream().filter(r -> r.path.equals("course/deleteCollect")).findFirst().get();
        assertTrue(removal.body, removal.body.contains("\"collect_id\":\"55\""));
        assertTrue(api.requests().stream().noneMatch(r -> r.path.equals("course/collect")));
    }

    @Test
    public void aFailedSilentVideoMergeEndsTheDownloadWithItsErrorAlone() throws Exception {
        api = AppHost.startApi("{}");
        TestObserver<String> merge = new TestObserver<>();
        // the video and background audio are in; ffmpeg (absent here) fails the merge
        new MissAudioHelper$1$1(new MissAudioHelper$1(null, "88"), new String[]{"88.mp4", "88_bg.mp3"}).subscribe(merge);
        assertTrue(merge.errors().toString(), merge.errors().stream().anyMatch(e -> "ffmpeg failed, code 1".equals(e.getMessage())));
        merge.assertNotComplete();
    }
}
