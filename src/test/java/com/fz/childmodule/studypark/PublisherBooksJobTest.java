package com.fz.childmodule.studypark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fz.childmodule.studypark.ui.PublicBooksListActivity;
import com.fz.childmodule.studypark.ui.PublicBooksListFragment;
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

import java.util.List;

import apiserver.ApiServer;

/** Browse by publisher: the publisher's page asks for its albums of the grade and opens a tapped album. */
@RunWith(RobolectricTestRunner.class)
public class PublisherBooksJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{\"album/getAlbumList\": [{\"id\": \"70\", \"album_title\": \"PEP English 3B\", \"hasBuy\": \"0\"}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void thePublishersAlbumsOfTheGradeAreListedAndOpen() throws Exception {
        Intent intent = PublicBooksListActivity.createJumpWithGrade(RuntimeEnvironment.getApplication(),
                "12", "PEP", 3, "123").getIntent();
        PublicBooksListActivity page = Robolectric.buildActivity(PublicBooksListActivity.class, intent).setup().get();
        PublicBooksListFragment books = (PublicBooksListFragment) page.mFragment;
        StudyParkHomeTest.waitFor(() -> !books.mPresenter.getDataList().isEmpty());
        View root = books.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        ApiServer.Request sent = api.requests().stream().filter(r -> r.path.equals("album/getAlbumList")).findFirst().get();
        assertTrue(sent.query, sent.query.contains("publish_id=12") && sent.query.contains("level=3"));
        List<String> texts = AppHost.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("PEP English 3B"));
        assertTrue(texts.toString(), texts.contains("三年级 · PEP"));

        ((com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView) books.getView().findViewById(
                com.fz.childmodule.studypark.R.id.mSwipeRefreshRecyclerView)).getRecyclerView()
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("com.fz.childmodule.dubbing.album.AttachAlbumActivity", opened.getComponent().getClassName());
        assertTrue(opened.getExtras().toString(), opened.getExtras().keySet().stream()
                .anyMatch(k -> "70".equals(String.valueOf(opened.getExtras().get(k)))));
    }
}
