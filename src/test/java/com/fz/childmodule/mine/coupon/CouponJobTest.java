package com.fz.childmodule.mine.coupon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import apiserver.ApiServer;

/** Job: "my coupons" shows the counts per state in the tabs and lists the unused coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void unusedCouponsAreCountedAndListed() throws Exception {
        api = AppHost.startApi("{\"funds/myCouponNumber\": {\"nouseds\": 1, \"useds\": 0, \"expires\": 2},"
                + " \"funds/myCoupon\": [{\"title\": \"会员8折券\", \"description\": \"开通会员可用\", \"amount\": 8,"
                + " \"rate_type\": 2, \"type\": 1, \"start_time\": 1700000000, \"end_time\": 1800000000}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);

        FZCouponActivity screen = Robolectric.buildActivity(FZCouponActivity.class,
                FZCouponActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 500 && !(AppHost.visibleTexts(screen).contains("会员8折券")
                && AppHost.visibleTexts(screen).contains("未使用(1)")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("funds/myCoupon") && r.query.contains("used=0")));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("未使用(1)"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("已过期(2)"));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("会员8折券"));
    }
}
