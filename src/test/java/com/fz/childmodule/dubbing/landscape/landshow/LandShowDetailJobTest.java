package com.fz.childmodule.dubbing.landscape.landshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job 5 on a pad, play a work: an institution's work keeps the row of users who dubbed the course hidden. */
@RunWith(RobolectricTestRunner.class)
public class LandShowDetailJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void anInstitutionsWorkKeepsTheDubbedUsersRowHidden() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        api = AppHost.startApi("{\"show/detail\":{\"id\":5,\"uid\":9,\"course_id\":88,\"course_title\":\"Peppa at the Beach\","
                + "\"nickname\":\"Lily\",\"institution_id\":\"7\"},\"show/commentList\":[],"
                + "\"studyShow/courseLastPeople\":[{\"uid\":3,\"nickname\":\"Tom\"}]}");
        LandShowDetailFragment fragment = (LandShowDetailFragment) Robolectric.buildActivity(LandShowDetailActivity.class,
                LandShowDetailActivity.newShowIntent(RuntimeEnvironment.getApplication(), "5")).setup().get().mFragment;
        assertTrue(JobWait.until(() -> fragment.headerHolder.users != null && fragment.headerHolder.detail != null));
        assertEquals(View.GONE, fragment.headerHolder.layoutDubed.getVisibility());
    }
}
