package com.fz.childmodule.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.ui.FZPunchDataActivity;
import com.fz.childmodule.match.ui.FZPunchDataFragment;
import com.fz.childmodule.match.utils.MatchPreferenceHelper;
import com.fz.childmodule.match.vh.FZPunchDataVH;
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

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Punch-in data: a contest's day shows the server's tasks with who checked in, and "remind" posts the reminder. */
@RunWith(RobolectricTestRunner.class)
public class PunchDataJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 12;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDaysTasksAreShownAndRemindPostsTheMembers() throws Exception {
        api = AppHost.startApi("{\"punch/punchData\": {\"punch_id\": \"21\", \"data\": [{\"course_id\": \"300\","
                + " \"title\": \"Daily reading\", \"complete_num\": \"2\", \"dif_level\": \"2\", \"join_infos\": ["
                + "{\"uid\": \"5\", \"nickname\": \"Amy\"}, {\"uid\": \"6\", \"nickname\": \"Bob\"}]}]},"
                + " \"match/groups\": [], \"institutionPunch/remind\": {}}");
        long day = 1767225600L; // 2026-01-01
        FZPunchDataActivity page = Robolectric.buildActivity(FZPunchDataActivity.class,
                FZPunchDataActivity.buildJump(RuntimeEnvironment.getApplication(), "21", null, day, day + 7 * 86400)
                        .getIntent()).setup().get();
        FZPunchDataFragment data = (FZPunchDataFragment) page.mFragment;
        waitFor(() -> data.adapter.getItemCount() == 1);
        FZPunchDataVH row = firstRow(data);
        View root = data.getView();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("punch/punchData")
                && r.query.contains("punch_id=21") && r.query.contains("date=2026-01-01")));
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).contains("Daily reading"));
        assertTrue(row.remindText.isEnabled());

        row.remindText.performClick();
        waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("institutionPunch/remind")));
        ApiServer.Request remind = api.requests().stream().filter(r -> r.path.equals("institutionPunch/remind")).findFirst().get();
        assertTrue(remind.body, remind.body.contains("\"punch_id\":\"21\"") && remind.body.contains("\"task_ids\":\"5,6\""));
        waitFor(() -> MatchPreferenceHelper.getInstance(page).isAlreadyRemind("5,6", "300"));
        assertTrue(MatchPreferenceHelper.getInstance(page).isAlreadyRemind("5,6", "300"));
        // the sent reminder reloads the tasks, and the row then offers no second reminder
        waitFor(() -> api.requests().stream().filter(r -> r.path.equals("punch/punchData")).count() == 2);
        waitFor(() -> !firstRow(data).remindText.isEnabled());
        assertFalse(firstRow(data).remindText.isEnabled());
    }

    private static FZPunchDataVH firstRow(FZPunchDataFragment data) {
        View root = data.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return (FZPunchDataVH) ((com.pelbelor.commonadapter.CommonRecyclerAdapter.ViewHolder)
                data.recyclerView.findViewHolderForAdapterPosition(0)).baseHolder;
    }
}
