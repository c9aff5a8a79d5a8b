package com.fz.childmodule.mine.vipbirthgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;

/** Job: the VIP birthday gift — the box shakes, a tap opens it and draws the gift, and the coupon list follows the opening. */
@RunWith(RobolectricTestRunner.class)
// Lottie times its frames with System.nanoTime: instrumented, it reads the looper's clock as Android's own animators do
@Config(instrumentedPackages = "com.airbnb.lottie")
public class VipBirthdayGiftJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void openingTheGiftBoxLeadsToTheCouponList() throws Exception {
        api = AppHost.startApi("{\"birthday/getBirthdayGift\": [{\"type\": \"coupon\", \"title\": \"生日专享券\","
                + " \"description\": \"开通会员可用\", \"tag\": \"生日\", \"amount\": 10, \"rate_type\": 1}],"
                + " \"birthday/drawBirthdayGift\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 35;
        ModuleLoginManager.getInstance().saveUser(user);
        VipBirthGifDialogActivity screen = Robolectric.buildActivity(VipBirthGifDialogActivity.class).setup().get();
        JobWait.until(() -> screen.giftDialog != null && screen.giftDialog.openAnimation.getComposition() != null);
        VipGifListDialog dialog = screen.giftDialog;
        assertNotNull(dialog.shakingAnimation.getComposition());

        dialog.giftView.performClick();
        assertTrue(dialog.shakingAnimation.isAnimating());
        dialog.shakingAnimation.performClick();
        assertEquals(View.GONE, dialog.shakingAnimation.getVisibility());
        assertEquals(View.VISIBLE, dialog.openAnimation.getVisibility());
        assertTrue(dialog.openAnimation.isAnimating());

        // the box opens (the looper runs its frames to the end), then the list grows in in its place
        JobWait.until(() -> api.requests().stream().anyMatch(r -> r.path.equals("birthday/drawBirthdayGift")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.openAnimation.getVisibility());
        assertEquals(View.VISIBLE, dialog.listLayout.getVisibility());
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains("生日专享券"));
    }

    @Test
    public void aFailedGiftListClosesTheScreen() throws Exception {
        api = AppHost.startApi("{}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 35;
        ModuleLoginManager.getInstance().saveUser(user);
        VipBirthGifDialogActivity screen = Robolectric.buildActivity(VipBirthGifDialogActivity.class).setup().get();
        JobWait.until(() -> api.requests().stream().anyMatch(r -> r.path.equals("birthday/getBirthdayGift")) && screen.isFinishing());
        assertTrue(screen.isFinishing());
    }
}
