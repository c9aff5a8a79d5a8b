package com.fz.childmodule.vip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: the monthly package screen shows the running package; cancelling its renewal goes through the payment
 * SDK (the stand-in answers "not paid"), so the failure is shown and no "cancelled" confirmation appears.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyPackageJobTest {

    @Test
    public void cancellingRenewalThatThePaySdkRefusesShowsItsMessage() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        user.nickname = "小红";
        ModuleLoginManager.getInstance().saveUser(user);
        WeChatMoonInfo info = new WeChatMoonInfo();
        info.desc = "连续包月会员";
        info.amount = "15";
        info.status = "1";
        info.moon_product_id = "m1";
        info.next_time = 1800000000L;

        FZMouthPackageActivity screen = Robolectric.buildActivity(FZMouthPackageActivity.class,
                FZMouthPackageActivity.createStartIntent(RuntimeEnvironment.getApplication(), info, user)).setup().get();
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("连续包月会员"));
        screen.findViewById(R.id.mTvOpen).performClick();
        MagicSimpleDialog confirm = (MagicSimpleDialog) ShadowDialog.getLatestDialog();
        confirm.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("not paid", ShadowToast.getTextOfLatestToast());
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }
}
