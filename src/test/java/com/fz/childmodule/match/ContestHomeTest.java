package com.fz.childmodule.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.match.ui.FZContestHomeActivity;
import com.fz.childmodule.match.ui.FZContestHomeActivity2;
import com.fz.childmodule.match.ui.FZContestListFragment;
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

/** Entering a contest: the contest home lists my contests from the server, and tapping one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ContestHomeTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{\"match/myLists\": [{\"id\": 9, \"title\": \"Summer dubbing cup\","
                + " \"url\": \"https://h5.example/match/9\", \"begin_time\": \"1000\", \"end_time\": \"4102444800\"}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void tappingAListedContestOpensItsPage() throws Exception {
        Intent intent = FZContestHomeActivity.createJump(RuntimeEnvironment.getApplication()).getIntent();
        FZContestHomeActivity home = Robolectric.buildActivity(FZContestHomeActivity.class, intent).setup().get();
        FZContestListFragment list = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FZContestListFragment).map(f -> (FZContestListFragment) f).findFirst().get();
        View root = list.getView();
        for (int i = 0; i < 250 && !AppHost.visibleTexts(root).contains("Summer dubbing cup"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains("Summer dubbing cup"));

        RecyclerView recycler = findRecycler(root);
        recycler.getChildAt(0).performClick();
        // ARouter runs its interceptors on its own thread, then starts the page on the main thread
        for (int i = 0; i < 500 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://h5.example/match/9", opened.getStringExtra(com.fz.childmodule.service.constants.IntentKey.KEY_URL));
    }

    @Test
    public void withoutAnInstitutionTheContestTabStillOpens() throws Exception {
        // no institution id: the home has no activity tab, only the contest one
        Intent intent = FZContestHomeActivity2.createJump(RuntimeEnvironment.getApplication(), false, null, "test").getIntent();
        FZContestHomeActivity2 home = Robolectric.buildActivity(FZContestHomeActivity2.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        home.tvContest.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home.contestFragment.isAdded() && !home.contestFragment.isHidden());
        assertEquals(View.VISIBLE, home.imgContest.getVisibility());
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
