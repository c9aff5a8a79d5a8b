package com.fz.childmodule.match;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.View;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.match.ui.FZContestCertificateActivity;
import com.fz.childmodule.match.ui.FZMatchShowListActivity;
import com.fz.childmodule.login.service.User;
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

/** The contest certificate: the certificate page shows the server's award. */
@RunWith(RobolectricTestRunner.class)
public class ContestCertificateJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{\"match/certificate\": {\"name\": \"Spring dubbing cup\", \"nickname\": \"Lily\","
                + " \"match_rank\": 2, \"is_group\": 1, \"group_title\": \"Grade 3\"}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 15;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void theCertificateShowsTheServersAward() throws Exception {
        FZContestCertificateActivity page = Robolectric.buildActivity(FZContestCertificateActivity.class,
                FZContestCertificateActivity.createJump(RuntimeEnvironment.getApplication(), "9", "3").getIntent()).setup().get();
        PunchDataJobTest.waitFor(() -> AppHost.visibleTexts(page).stream().anyMatch(t -> t.contains("Lily")));

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("match/certificate")
                && r.query.contains("match_id=9") && r.query.contains("group_id=3")));
        List<String> texts = AppHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("\"Lily\"") && t.contains("\"Spring dubbing cup\"")));
        assertTrue(texts.toString(), texts.contains("(Grade 3)第2名"));
    }

    @Test
    public void sharingTheCertificateLeavesThePageDrawable() throws Exception {
        FZContestCertificateActivity page = Robolectric.buildActivity(FZContestCertificateActivity.class,
                FZContestCertificateActivity.createJump(RuntimeEnvironment.getApplication(), "9", "3").getIntent()).setup().get();
        PunchDataJobTest.waitFor(() -> AppHost.visibleTexts(page).stream().anyMatch(t -> t.contains("Lily")));

        page.findViewById(R.id.mBtnShare).performClick();
        // the snapshot is saved from the certificate's own picture, which the page still draws
        View certificate = page.findViewById(R.id.mLayoutContainer);
        assertFalse(certificate.getDrawingCache().isRecycled());
    }

    @Test
    public void aShowRankedOnRefreshShowsItsRewardLink() throws Exception {
        api.putRecords("{\"match/showList\": [{\"id\": \"1\", \"shares\": 2}]}");
        FZMatchShowListActivity page = Robolectric.buildActivity(FZMatchShowListActivity.class,
                FZMatchShowListActivity.createJump(RuntimeEnvironment.getApplication(), "9", "3", 1).getIntent()).setup().get();
        JobWait.until(() -> page.mFragment.refreshView.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        // the ranking is out: a pull to refresh brings the show back with its title
        api.putRecords("{\"match/showList\": [{\"id\": \"1\", \"shares\": 2, \"match_rank_title\": \"First prize\"}]}");
        page.mFragment.mPresenter.refresh();
        JobWait.until(() -> AppHost.visibleTexts(page).contains("First prize"));
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("First prize"));
    }
}
