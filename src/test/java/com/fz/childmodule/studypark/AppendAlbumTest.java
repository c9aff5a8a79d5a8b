package com.fz.childmodule.studypark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fz.childmodule.studypark.ui.AppendAlbumActivity;
import com.fz.childmodule.studypark.ui.AppendAlbumFragment;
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

/** Adding a textbook album to my shelf: the album page shows the server's album, and "add" posts it and closes. */
@RunWith(RobolectricTestRunner.class)
public class AppendAlbumTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{\"album/detail\": {\"id\": \"42\", \"album_title\": \"PEP English 3A\", \"course_num\": 1},"
                + "\"album/courseList\": [{\"id\": \"5\", \"title\": \"Unit 1\", \"album_id\": \"42\"}],"
                + "\"album/addMyHandout\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void addingTheAlbumPostsItAndClosesWithSuccess() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppendAlbumActivity.class)
                .putExtra("KEY_ALBUM_ID", "42").putExtra("KEY_ALBUM_TITLE", "PEP English 3A");
        AppendAlbumActivity page = Robolectric.buildActivity(AppendAlbumActivity.class, intent).setup().get();
        AppendAlbumFragment album = (AppendAlbumFragment) page.mFragment;
        StudyParkHomeTest.waitFor(() -> "PEP English 3A".contentEquals(album.titleView.getText()));
        assertEquals("PEP English 3A", album.titleView.getText().toString());
        assertEquals(View.VISIBLE, album.addAlbumButton.getVisibility());

        album.addAlbumButton.performClick();
        StudyParkHomeTest.waitFor(page::isFinishing);

        ApiServer.Request add = api.requests().stream().filter(r -> r.path.equals("album/addMyHandout")).findFirst().get();
        assertTrue(add.body, add.body.contains("\"album_id\":\"42\""));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(!album.addAlbumButton.isEnabled());
    }

    @Test
    public void loadingMoreAsksForTheCoursesAfterTheFirstPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppendAlbumActivity.class).putExtra("KEY_ALBUM_ID", "42");
        AppendAlbumActivity page = Robolectric.buildActivity(AppendAlbumActivity.class, intent).setup().get();
        AppendAlbumFragment album = (AppendAlbumFragment) page.mFragment;
        StudyParkHomeTest.waitFor(() -> !album.mPresenter.getDataList().isEmpty());

        album.onLoadMore();
        StudyParkHomeTest.waitFor(() -> api.requests().stream().filter(r -> r.path.equals("album/courseList")).count() == 2);
        ApiServer.Request more = api.requests().stream().filter(r -> r.path.equals("album/courseList")).reduce((a, b) -> b).get();
        assertTrue(more.query, more.query.contains("start=20"));
    }

    private AppendAlbumFragment openPaidAlbum(int bought) throws Exception {
        api.putRecords("{\"album/detail\": {\"id\": \"43\", \"album_title\": \"Paid album\", \"is_needbuy\": 1,"
                + " \"album_isbuy\": " + bought + "},"
                + "\"album/courseList\": [{\"id\": \"6\", \"title\": \"Lesson 1\", \"album_id\": \"43\", \"is_needbuy\": 1}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppendAlbumActivity.class).putExtra("KEY_ALBUM_ID", "43");
        AppendAlbumActivity page = Robolectric.buildActivity(AppendAlbumActivity.class, intent).setup().get();
        AppendAlbumFragment album = (AppendAlbumFragment) page.mFragment;
        StudyParkHomeTest.waitFor(() -> !album.mPresenter.getDataList().isEmpty());
        album.onItemClick(null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return album;
    }

    @Test
    public void aPaidCourseOfAnUnboughtAlbumAsksToBuyInstead() throws Exception {
        AppendAlbumFragment album = openPaidAlbum(0);
        assertTrue(album.buyDialog.isShowing());
        assertEquals(null, shadowOf(album.getActivity()).getNextStartedActivity());
    }

    @Test
    public void aPaidCourseOfABoughtAlbumOpens() throws Exception {
        AppendAlbumFragment album = openPaidAlbum(1);
        assertTrue(!album.buyDialog.isShowing());
        Intent opened = shadowOf(album.getActivity()).getNextStartedActivity();
        assertTrue(opened != null && "专辑详情".equals(opened.getStringExtra("key_jump_from")));
    }
}
