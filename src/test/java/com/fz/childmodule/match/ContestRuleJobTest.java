package com.fz.childmodule.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.ui.FZContestCreateActivity;
import com.fz.childmodule.match.ui.FZContestCreateFragment;
import com.fz.childmodule.match.ui.FZContestRuleActivity;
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
import org.robolectric.shadows.ShadowActivity;


import apiserver.ApiServer;

/** Contest rules: the ranking rule picked on the rule page becomes the contest's ranking. */
@RunWith(RobolectricTestRunner.class)
public class ContestRuleJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{}");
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
    public void theRulePickedOnTheRulePageBecomesTheContestsRanking() throws Exception {
        FZContestCreateActivity page = Robolectric.buildActivity(FZContestCreateActivity.class,
                FZContestCreateActivity.createJump(RuntimeEnvironment.getApplication(), null, "5").getIntent()).setup().get();
        FZContestCreateFragment form = (FZContestCreateFragment) page.mFragment;
        form.ruleLayout.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FZContestRuleActivity.class.getName(), asked.intent.getComponent().getClassName());

        FZContestRuleActivity rules = Robolectric.buildActivity(FZContestRuleActivity.class, asked.intent).setup().get();
        rules.zanLayout.performClick();
        assertTrue(rules.isFinishing());
        Intent picked = shadowOf(rules).getResultIntent();
        shadowOf(page).receiveResult(asked.intent, shadowOf(rules).getResultCode(), picked);
        PunchDataJobTest.waitFor(() -> form.contestInfo.rank_type == 2);

        assertEquals(Activity.RESULT_OK, shadowOf(rules).getResultCode());
        assertEquals(2, form.contestInfo.rank_type);
        assertEquals(page.getString(com.fz.childmodule.match.R.string.module_match_contest_rule_zan_key), form.ruleText.getText().toString());
    }
}
