package com.fz.childmodule.mine.cdkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Job: redeem a CD-key — the code is sent, success is shown with a way to the VIP centre, my codes list refreshes. */
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private int sent(String path) {
        return (int) api.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void redeemedVipCodeShowsSuccessAndJoinsMyCodes() throws Exception {
        api = AppHost.startApi("{\"redeem/my\": [], \"redeem/active\": {\"type\": 1}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 34;
        ModuleLoginManager.getInstance().saveUser(user);
        Intent intent = FZCdKeyActivateActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("code", "VIP-8888");
        FZCdKeyActivateActivity screen = Robolectric.buildActivity(FZCdKeyActivateActivity.class, intent).setup().get();
        FZCdKeyActivateFragment form = (FZCdKeyActivateFragment) screen.mFragment;
        waitFor(() -> sent("redeem/my") == 1);
        assertEquals("VIP-8888", form.cdkNumber.getText().toString());

        api.putRecords("{\"redeem/my\": [{\"description\": \"VIP月卡\", \"code\": \"VIP-8888\", \"exchange_time\": 1700000000}]}");
        form.getView().findViewById(com.fz.childmodule.mine.R.id.tvRedeem).performClick();
        waitFor(() -> form.mPresenter.getDataList().size() == 1);

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("redeem/active") && r.body.contains("\"code\":\"VIP-8888\"")));
        assertEquals(2, sent("redeem/my"));
        assertEquals("VIP月卡", form.mPresenter.getDataList().get(0).description);
        ActiveSuccessDialog done = (ActiveSuccessDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.tvJump.performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity().getComponent());
    }

    @Test
    public void emptyOrRefusedCodeIsNotRedeemed() throws Exception {
        api = AppHost.startApi("{\"redeem/my\": []}"); // no record for redeem/active: the server refuses
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        FZCdKeyActivateActivity screen = Robolectric.buildActivity(FZCdKeyActivateActivity.class,
                FZCdKeyActivateActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FZCdKeyActivateFragment form = (FZCdKeyActivateFragment) screen.mFragment;
        waitFor(() -> sent("redeem/my") == 1);
        form.cdkNumber.setText("   ");
        form.getView().findViewById(com.fz.childmodule.mine.R.id.tvRedeem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您的兑换码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("redeem/active"));

        form.cdkNumber.setText("BAD-1");
        form.getView().findViewById(com.fz.childmodule.mine.R.id.tvRedeem).performClick();
        waitFor(() -> "no record for redeem/active".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("no record for redeem/active", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sent("redeem/my")); // nothing new to list
    }
}
