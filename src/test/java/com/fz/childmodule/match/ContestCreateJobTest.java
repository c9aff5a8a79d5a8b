package com.fz.childmodule.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.data.javabean.FZContestCreateInfo;
import com.fz.childmodule.match.ui.FZContestCreateActivity;
import com.fz.childmodule.match.ui.FZContestCreateFragment;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.ui.widget.SimpleDialog;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** A teacher creates a contest: the filled form, once confirmed, is posted as match/add and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class ContestCreateJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{\"match/add\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 14;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Fills what the pickers (image, description, time, course, ranking) hand back, types the name and confirms. */
    private FZContestCreateActivity createWith(String description) throws Exception {
        FZContestCreateActivity page = Robolectric.buildActivity(FZContestCreateActivity.class,
                FZContestCreateActivity.createJump(RuntimeEnvironment.getApplication(), null, "5").getIntent()).setup().get();
        FZContestCreateFragment form = (FZContestCreateFragment) page.mFragment;
        FZContestCreateInfo info = form.contestInfo;
        info.pic = "contest/bg.png";
        info.isUploadedPic = true;
        info.description = description;
        info.multiple_works = FZContestCreateInfo.MULTIPLE_WORKS_SINGLE;
        info.begin_time = 1767225600L;
        info.end_time = 1767225600L + 7 * 86400;
        info.course_ids = "7,8";
        info.rank_type = 1;
        form.nameEdit.setText("Spring dubbing cup");

        form.createText.performClick();
        SimpleDialog confirm = (SimpleDialog) ShadowDialog.getLatestDialog();
        confirm.confirmButton.performClick();
        PunchDataJobTest.waitFor(() -> page.isFinishing() || ShadowToast.getLatestToast() != null);
        return page;
    }

    @Test
    public void aFilledContestIsPostedAndThePageClosesWithSuccess() throws Exception {
        FZContestCreateActivity page = createWith("Dub a spring story with your class");
        // the 18-letter name already raised the field's length toast, so wait for the answer to close the page
        PunchDataJobTest.waitFor(page::isFinishing);

        ApiServer.Request add = api.requests().stream().filter(r -> r.path.equals("match/add")).findFirst().get();
        assertTrue(add.body, add.body.contains("\"title\":\"Spring dubbing cup\""));
        assertTrue(add.body, add.body.contains("\"mInstituteId\":\"5\"") && add.body.contains("\"course_ids\":\"7,8\""));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void aShortDescriptionIsRefusedWithoutARequest() throws Exception {
        FZContestCreateActivity page = createWith("Too short");

        assertFalse(page.isFinishing());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast().contains("10"));
        assertTrue(api.requests().stream().noneMatch(r -> r.path.equals("match/add")));
    }
}
