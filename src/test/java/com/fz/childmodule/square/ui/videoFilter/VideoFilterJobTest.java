package com.fz.childmodule.square.ui.videoFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The video filter: a category's courses come from course/getCourseList, and the filter panel holds the server's tags (basic/newCates). */
@RunWith(RobolectricTestRunner.class)
public class VideoFilterJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppHost.startApi("{'course/getCourseList':[{'id':'501','title':'Bluey','pic':''},{'id':'502','title':'Peppa','pic':''}],"
                + "'basic/newCates':[{'key':'level','name':'Level','list':[{'name':'全部','value':''},{'name':'Level 2','value':'2'}]}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private long courseRequests(String part) {
        return api.requests().stream().filter(r -> r.path.equals("course/getCourseList") && r.query.contains(part)).count();
    }

    @Test
    public void categoryListsItsCoursesAndTheServersTags() throws Exception {
        VideoFilterActivity activity = Robolectric.buildActivity(VideoFilterActivity.class, VideoFilterActivity.createIntent(
                RuntimeEnvironment.getApplication(), "square", "12", "Cartoons", "", "3", "", false).getIntent()).setup().get();
        VideoFilterFragment filter = (VideoFilterFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> filter.mCourseAdapter.getItemCount() == 2 && filter.mFilterTagAdapter != null);
        assertEquals(1, courseRequests("nature_id=12"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("basic/newCates") && r.query.contains("nature_id=12")));
        assertEquals("Bluey", filter.mCourseAdapter.getItem(0).title);

        // the filter tab opens the panel with the server's tag rows
        filter.mTvFilter.performClick();
        assertEquals(View.VISIBLE, filter.mRvFilter.getVisibility());
        assertEquals("level", filter.mFilterTagAdapter.getItem(0).key);
    }
}
