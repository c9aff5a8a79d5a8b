package com.fz.childmodule.mine.wallet;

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

import java.util.List;

import apiserver.ApiServer;

/** Job: my wallet shows the balance and the bills from the server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void walletShowsBalanceAndBills() throws Exception {
        api = AppHost.startApi("{\"funds/myAccount\": {\"available\": 12.5},"
                + " \"funds/myBill\": [{\"id\": 1, \"trade_type\": 7, \"amount\": \"-30\", \"description\": \"购买专辑\", \"create_time\": 1700000000}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 93;
        ModuleLoginManager.getInstance().saveUser(user);
        FZMyWalletActivity screen = Robolectric.buildActivity(FZMyWalletActivity.class).setup().get();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen).contains("购买专辑"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("funds/myBill")));
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("12.5元") && texts.contains("购买专辑") && texts.contains("-30"));
    }
}
