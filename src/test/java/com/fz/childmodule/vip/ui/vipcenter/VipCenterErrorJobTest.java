package com.fz.childmodule.vip.ui.vipcenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.ui.VipCenterActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;

/** Job: the VIP centre whose module list request fails shows its own error page and stays open. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterErrorJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aFailedModuleListShowsTheRequestError() throws Exception {
        // every request of the page but vip/index, which the server refuses
        api = AppHost.startApi("{\"funds/vipList\": {}, \"funds/wechatMonthly\": {\"is_monthly\": \"1\"},"
                + " \"advert/lists\": [], \"funds/myCouponNumber\": {}, \"member\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 36;
        ModuleLoginManager.getInstance().saveUser(user);

        VipCenterActivity screen = Robolectric.buildActivity(VipCenterActivity.class,
                VipCenterActivity.createJump(RuntimeEnvironment.getApplication(), 0, "我的").getIntent()).setup().get();
        VipCenterFragment page = screen.mFragment;
        JobWait.until(() -> page.placeHolderView.showingError);

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("vip/index")));
        // the presenter's own error: 请求失败, or 网络错误… where the device reports no network
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.module_viparea_request_error))
                || texts.contains(screen.getString(R.string.module_viparea_network_error)));
        assertFalse(screen.isFinishing());
    }
}
