package com.fz.module.main.homeshowlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.dubbing.show.ShowDetailActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

/** The dub-show feed ("最新配音"): the server's newest shows fill the grid, and a tap plays the show. */
@RunWith(RobolectricTestRunner.class)
public class HomeShowsJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppHost.startApi("{'show/newStudyShow':{'time':1700000000,'newStudyShow':["
                + "{'show_id':'301','title':'Peppa dub','pic':'','userInfo':{'nickname':'Lily'}},"
                + "{'show_id':'302','title':'Frozen dub','pic':'','userInfo':{'nickname':'Tom'}}]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void feedListsTheNewestShowsAndPlaysOne() throws Exception {
        HomeShowsActivity feed = Robolectric.buildActivity(HomeShowsActivity.class,
                HomeShowsActivity.createIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        HomeShowsFragment grid = (HomeShowsFragment) feed.mFragment;
        for (int i = 0; i < 500 && grid.adapter.getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        grid.getView().layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = AppHost.visibleTexts(feed);
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("show/newStudyShow") && r.query.contains("start=0")));
        assertTrue(texts.contains("最新配音"));
        assertTrue(texts.toString(), texts.contains("Peppa dub"));

        grid.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent show = shadowOf(feed).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("302", show.getStringExtra("showId"));
    }
}
