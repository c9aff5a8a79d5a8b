package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.dubbing.R;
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

import java.util.Arrays;

import apiserver.ApiServer;

/** Job 7, FM audio lessons: the server's course reaches the detail screen and its lessons load; a course not bought
 * plays only its trial lessons; a course off the shelf closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class FmCourseDetailJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private FZFmCourseDetailActivity open(String course) throws Exception {
        api = AppHost.startApi("{\"audioLesson/audio\":" + course + ",\"audioLesson/lessons\":"
                + "[{\"id\":\"301\",\"audio_id\":\"12\",\"lesson_title\":\"The Little Bear\",\"is_audition\":1},"
                + "{\"id\":\"302\",\"audio_id\":\"12\",\"lesson_title\":\"The Big Bear\",\"is_audition\":0}]}");
        return Robolectric.buildActivity(FZFmCourseDetailActivity.class,
                FZFmCourseDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "12", "home", "")).setup().get();
    }

    @Test
    public void theCourseAndItsTeacherAreShownAndItsLessonsLoad() throws Exception {
        FZFmCourseDetailActivity screen = open("{\"id\":\"12\",\"title\":\"Bedtime Stories\",\"status\":1,\"is_buy\":1,"
                + "\"tch_id\":\"5\",\"tch_name\":\"Miss Li\"}");
        FZFmCourseContentPresenter lessons = (FZFmCourseContentPresenter) screen.contentFragment.mPresenter;
        assertTrue(AppHost.visibleTexts(screen).toString(), JobWait.until(() -> lessons.getDataList().size() == 2
                && AppHost.visibleTexts(screen).containsAll(Arrays.asList("Bedtime Stories", "Miss Li"))));
        assertEquals("The Little Bear", lessons.getDataList().get(0).getAudioName());
        // a bought course plays every lesson
        assertFalse(lessons.getDataList().get(1).needBuy());
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("audioLesson/lessons") && r.query.contains("audio_id=12")));
    }

    @Test
    public void inACourseNotBoughtOnlyTheTrialLessonPlaysAndThePriceIsShown() throws Exception {
        FZFmCourseDetailActivity screen = open("{\"id\":\"12\",\"title\":\"Bedtime Stories\",\"status\":1,\"is_buy\":0,\"audio_price\":9.9}");
        FZFmCourseContentPresenter lessons = (FZFmCourseContentPresenter) screen.contentFragment.mPresenter;
        assertTrue(JobWait.until(() -> lessons.getDataList().size() == 2));
        assertFalse(lessons.getDataList().get(0).needBuy());
        assertTrue(lessons.getDataList().get(1).needBuy());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_price).getVisibility());
    }

    @Test
    public void aCourseOffTheShelfThatWasNotBoughtClosesTheScreen() throws Exception {
        Activity screen = open("{\"id\":\"12\",\"title\":\"Bedtime Stories\",\"status\":0,\"is_buy\":0}");
        assertTrue(JobWait.until(screen::isFinishing));
    }
}
