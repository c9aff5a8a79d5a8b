package com.fz.childmodule.dubbing.album;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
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
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apiserver.ApiServer;

/** Job 6, browse an album: the album and its courses from the server reach the screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailJobTest {
    private ApiServer api;
    private ActivityController<AlbumDetailActivity> screen;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"album/detail\":{\"id\":\"12\",\"album_title\":\"Peppa Pig Season 1\"},"
                + "\"album/courseList\":[{\"id\":88,\"title\":\"Peppa at the Beach\"},{\"id\":89,\"title\":\"Muddy Puddles\"}]}");
    }

    @After
    public void tearDown() {
        api.stop();
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theAlbumsCoursesAreShown() throws Exception {
        screen = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "12")).setup();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen.get()).contains("Muddy Puddles"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("album/detail") && r.query.contains("album_id=12")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("album/courseList") && r.query.contains("album_id=12")));
        assertTrue(texts.toString(), texts.contains("Peppa at the Beach") && texts.contains("Muddy Puddles"));
    }

    @Test
    public void theCoursesAreShownWhenTheAlbumDetailIsEmpty() throws Exception {
        api.putRecords("{\"album/detail\":null}");
        screen = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "12")).setup();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen.get()).contains("Muddy Puddles"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(texts.toString(), texts.contains("Peppa at the Beach") && texts.contains("Muddy Puddles"));
    }

    @Test
    public void aCourseRowBoundBeforeLayoutIsReportedVisibleWhenBoundAgain() throws Exception {
        api.putRecords("{\"album/detail\":{\"id\":\"12\",\"album_title\":\"Peppa Pig Season 1\",\"is_jk\":\"1\"}}");
        screen = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "12")).setup();
        assertTrue(JobWait.until(() -> AppHost.visibleTexts(screen.get()).contains("Muddy Puddles")));
        AlbumDetailFragment fragment = (AlbumDetailFragment) screen.get().mFragment;
        // the rows were bound before the list was laid out; bound again on screen, they are reported
        fragment.adapter.notifyDataSetChanged();
        assertTrue(JobWait.until(() -> fragment.mPresenter.getDataList().stream().anyMatch(CourseDetail::isVisible)));
    }
}
