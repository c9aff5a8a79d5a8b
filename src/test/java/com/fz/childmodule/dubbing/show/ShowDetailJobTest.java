package com.fz.childmodule.dubbing.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fz.childmodule.dubbing.JobWait;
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

import apiserver.ApiServer;

/** Job 5, play a work: the server's work and comments reach the screen; a like and a comment go to the server. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailJobTest {
    private ApiServer api;
    private ActivityController<ShowDetailActivity> screen;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"show/detail\":{\"id\":5,\"uid\":9,\"course_id\":88,\"course_title\":\"Peppa at the Beach\","
                + "\"nickname\":\"Lily\",\"supports\":12,\"is_support\":0},"
                + "\"show/commentList\":[{\"id\":\"31\",\"uid\":7,\"nickname\":\"Tom\",\"comment\":\"Lovely voice\"}],"
                + "\"show/support\":{},\"show/commentAdd\":{\"id\":\"32\",\"comment\":\"Great work\"}}");
    }

    @After
    public void tearDown() {
        api.stop();
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theWorkAndItsCommentsAreShownAndALikeAndACommentReachTheServer() throws Exception {
        screen = Robolectric.buildActivity(ShowDetailActivity.class,
                ShowDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "5")).setup();
        ShowDetailPresenter presenter = screen.get().presenter;
        // wait for what is asserted: the answer may come before or after the list's first layout
        JobWait.until(() -> !presenter.comments.isEmpty()
                && AppHost.visibleTexts(screen.get()).containsAll(java.util.Arrays.asList("Peppa at the Beach", "Lily")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("show/detail") && r.query.contains("show_id=5")));
        assertTrue(AppHost.visibleTexts(screen.get()).containsAll(java.util.Arrays.asList("Peppa at the Beach", "Lily")));
        assertEquals("Lovely voice", presenter.comments.get(0).comment);

        screen.get().findViewById(R.id.btnSupport).performClick();
        JobWait.until(() -> presenter.getShowDetail().supports == 13 && api.requests().stream().anyMatch(r -> r.path.equals("show/support")));
        ApiServer.Request like = api.requests().stream().filter(r -> r.path.equals("show/support")).findFirst().get();
        assertTrue(like.body, like.body.contains("\"type\":\"1\"") && like.body.contains("\"show_id\":\"5\""));
        assertEquals(13, presenter.getShowDetail().supports);

        presenter.sendComment("Great work");
        JobWait.until(() -> api.requests().stream().anyMatch(r -> r.path.equals("show/commentAdd")));
        ApiServer.Request comment = api.requests().stream().filter(r -> r.path.equals("show/commentAdd")).findFirst().get();
        assertTrue(comment.body, comment.body.contains("Great work"));
    }

    @Test
    public void theWorkScreenBuildsItsViewAgainWhenItComesBack() throws Exception {
        screen = Robolectric.buildActivity(ShowDetailActivity.class,
                ShowDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "5")).setup();
        androidx.fragment.app.FragmentManager fm = screen.get().getSupportFragmentManager();
        androidx.fragment.app.Fragment fragment = screen.get().mFragment;
        // detach and attach again: the fragment stays, its view is destroyed and created again
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        assertTrue(fragment.getView() != null && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void aVoiceCommentOnAWorkWithoutCommentsReadsTheCommentsAgainFromTheTop() throws Exception {
        api.putRecords("{\"show/commentList\":[]}");
        screen = Robolectric.buildActivity(ShowDetailActivity.class,
                ShowDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "5")).setup();
        ShowDetailPresenter presenter = screen.get().presenter;
        // no comments yet: the list holds the empty placeholder row
        assertTrue(JobWait.until(() -> presenter.comments.size() == 1 && presenter.comments.get(0).id == null));

        api.putRecords("{\"show/commentList\":[{\"id\":\"33\",\"uid\":7,\"nickname\":\"Tom\",\"comment\":\"\"}]}");
        presenter.onSendAudioCommentSuccess("");
        assertTrue(JobWait.until(() -> presenter.comments.stream().anyMatch(c -> "33".equals(c.id))));
        assertEquals(1, presenter.comments.size());
        assertEquals("33", presenter.comments.get(0).id);
    }
}
