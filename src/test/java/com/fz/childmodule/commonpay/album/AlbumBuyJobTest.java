package com.fz.childmodule.commonpay.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fz.childmodule.commonpay.service.PayDetail;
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

/** Job: buy an album — the price is shown, an Alipay order is placed, the Alipay stand-in does not pay. */
@RunWith(RobolectricTestRunner.class)
public class AlbumBuyJobTest {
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

    @Test
    public void albumOrderEndsUnpaid() throws Exception {
        api = AppHost.startApi("{\"funds/myAccount\": {\"available\": 0}, \"funds/useMyCoupon\": {\"coupon\": []},"
                + " \"funds/albumBuy\": {\"order_id\": \"a1\", \"amount\": \"30\", \"title\": \"小猪佩奇\"}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 78;
        ModuleLoginManager.getInstance().saveUser(user);
        PayDetail album = new PayDetail.Builder("12").setTitle("小猪佩奇").setAmount(30).setDiscount(30).build();
        AlbumPayActivity screen = Robolectric.buildActivity(AlbumPayActivity.class,
                AlbumPayActivity.createJump(RuntimeEnvironment.getApplication(), album).intent).setup().get();
        AlbumPayDetailFragment pay = (AlbumPayDetailFragment) screen.mFragment;
        waitFor(() -> pay.payDetail != null);
        assertTrue(pay.payDetail.amount == 30f);

        pay.viewAlipayClick.performClick();
        pay.tvPay.performClick();
        waitFor(() -> "支付宝支付暂不可用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ApiServer.Request order = api.requests().stream().filter(r -> r.path.equals("funds/albumBuy")).findFirst().get();
        assertTrue(order.body, order.body.contains("album_id=12") && order.body.contains("amount=30"));
        assertEquals("支付宝支付暂不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
