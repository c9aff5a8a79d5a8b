package com.fz.childmodule.commonpay.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Job: buy VIP — the package is loaded, an order is placed, the Alipay stand-in does not pay, the check says unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipBuyJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    private boolean sent(String path) {
        return request(path) != null;
    }

    private ApiServer.Request request(String path) {
        for (ApiServer.Request request : api.requests()) {
            if (request.path.equals(path)) return request;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidOrderLeavesTheUserWithoutVip() throws Exception {
        api = AppHost.startApi("{\"funds/vipList\": {\"balance\": 0, \"package\": [{\"id\": \"p12\", \"desc\": \"12个月\","
                + " \"amount\": 198, \"discount\": 168, \"days\": 365, \"pay_type\": [\"2\", \"3\"]}]},"
                + " \"funds/useMyCoupon\": {\"coupon\": []},"
                + " \"funds/vipMember\": {\"order_id\": \"o1\", \"amount\": \"168\", \"title\": \"VIP\"},"
                + " \"funds/vipOrder\": {\"state\": 0, \"order_id\": \"o1\"}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 66;
        ModuleLoginManager.getInstance().saveUser(user);

        VipPayDetailActivity screen = Robolectric.buildActivity(VipPayDetailActivity.class,
                VipPayDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "p12", false, "")).setup().get();
        VipPayDetailFragment pay = (VipPayDetailFragment) screen.mFragment;
        waitFor(() -> pay.payDetail != null);
        assertTrue(pay.payDetail.amount == 168f);

        pay.viewAlipayClick.performClick();
        pay.tvPay.performClick();
        waitFor(() -> "支付宝支付暂不可用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(request("funds/vipMember").body, request("funds/vipMember").body.contains("pid=p12"));
        assertEquals("支付宝支付暂不可用", ShadowToast.getTextOfLatestToast());

        pay.tvCheckPayResult.performClick();
        waitFor(() -> sent("funds/vipOrder"));
        waitFor(() -> "还未完成支付哦!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("还未完成支付哦!", ShadowToast.getTextOfLatestToast());
        assertFalse(ModuleLoginManager.getInstance().getUser().isVip());
    }

    @Test
    public void theYearCardOrderNamesTheYearPackage() throws Exception {
        api = AppHost.startApi("{\"funds/vipList\": {\"balance\": 0, \"package\": [{\"id\": \"p1\", \"desc\": \"1个月\","
                + " \"amount\": 30, \"discount\": 25, \"days\": 30, \"pay_type\": [\"2\", \"3\"]},"
                + " {\"id\": \"p12\", \"desc\": \"12个月\", \"amount\": 198, \"discount\": 168, \"days\": 365,"
                + " \"choose_year\": 1, \"pay_type\": [\"2\", \"3\"]}]},"
                + " \"funds/useMyCoupon\": {\"coupon\": []},"
                + " \"funds/vipMember\": {\"order_id\": \"o1\", \"amount\": \"168\", \"title\": \"VIP\"}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 67;
        ModuleLoginManager.getInstance().saveUser(user);

        VipPayDetailActivity screen = Robolectric.buildActivity(VipPayDetailActivity.class,
                VipPayDetailActivity.createYearIntent(RuntimeEnvironment.getApplication(), false, true)).setup().get();
        VipPayDetailFragment pay = (VipPayDetailFragment) screen.mFragment;
        waitFor(() -> pay.payDetail != null);
        assertTrue(pay.payDetail.amount == 168f);
        assertTrue(request("funds/useMyCoupon").query, request("funds/useMyCoupon").query.contains("object_id=p12"));

        pay.viewAlipayClick.performClick();
        pay.tvPay.performClick();
        waitFor(() -> sent("funds/vipMember"));
        assertTrue(request("funds/vipMember").body, request("funds/vipMember").body.contains("pid=p12"));
    }
}
