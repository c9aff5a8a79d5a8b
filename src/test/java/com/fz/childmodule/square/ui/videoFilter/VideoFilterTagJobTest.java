package com.fz.childmodule.square.ui.videoFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** The video filter: a category's courses come from course/getCourseList, and a chosen tag reloads them filtered. */
@RunWith(RobolectricTestRunner.class)
public class VideoFilterTagJobTest {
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
    public void categoryListsItsCoursesAndATagFiltersThem() throws Exception {
        VideoFilterActivity activity = Robolectric.buildActivity(VideoFilterActivity.class, VideoFilterActivity.createIntent(
                RuntimeEnvironment.getApplication(), "square", "12", "Cartoons", "", "3", "", false).getIntent()).setup().get();
        VideoFilterFragment filter = (VideoFilterFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> filter.mCourseAdapter.getItemCount() == 2 && filter.mFilterTagAdapter != null);
        assertEquals(1, courseRequests("nature_id=12"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("basic/newCates") && r.query.contains("nature_id=12")));
        assertEquals("Bluey", filter.mCourseAdapter.getItem(0).title);

        // open the panel, pick "Level 2", confirm: the list is asked for again with the tag
        filter.mTvFilter.performClick();
        assertEquals(View.VISIBLE, filter.mRvFilter.getVisibility());
        filter.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        filter.getView().layout(0, 0, 1080, 2000);
        RecyclerView tags = filter.mRvFilter.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.fz.childmodule.square.R.id.rv_tag);
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        filter.tvSureFilter.performClick();
        waitFor(() -> courseRequests("level=2") == 1);
        assertEquals(1, courseRequests("level=2"));
        assertEquals(View.GONE, filter.mRvFilter.getVisibility());
    }

    @Test
    public void aFailedCourseListShowsTheErrorState() throws Exception {
        api.stop();
        api = AppHost.startApi("{}");
        VideoFilterActivity activity = Robolectric.buildActivity(VideoFilterActivity.class, VideoFilterActivity.createIntent(
                RuntimeEnvironment.getApplication(), "square", "12", "Cartoons", "", "3", "", false).getIntent()).setup().get();
        String error = activity.getString(com.fz.lib.childbase.R.string.lib_ui_place_hold_error);
        waitFor(() -> AppHost.visibleTexts(activity).contains(error));
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).contains(error));
    }
}
