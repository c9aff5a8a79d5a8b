package com.fz.childmodule.match;

import static org.junit.Assert.assertTrue;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.match.ui.FZPickCollectionActivity;
import com.fz.childmodule.match.ui.FZPickCollectionFragment;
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

/** Picking from my collection: the list comes from the server and the typed keyword searches it. */
@RunWith(RobolectricTestRunner.class)
public class PickCollectionJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{\"course/myCourseCollect\": [{\"id\": \"1\", \"title\": \"Peppa at school\"}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aTypedKeywordSearchesTheCollection() throws Exception {
        FZPickCollectionActivity page = Robolectric.buildActivity(FZPickCollectionActivity.class,
                FZPickCollectionActivity.createJump(RuntimeEnvironment.getApplication(), 3).getIntent()).setup().get();
        FZPickCollectionFragment pick = (FZPickCollectionFragment) page.mFragment;
        JobWait.until(() -> !pick.mPresenter.isLoading());
        pick.keywordInput.setText("Peppa");

        assertTrue(JobWait.until(() -> api.requests().stream()
                .anyMatch(r -> r.path.equals("course/myCourseCollect") && r.query.contains("keyword=Peppa"))));
    }
}
