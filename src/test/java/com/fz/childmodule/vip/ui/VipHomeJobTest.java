package com.fz.childmodule.vip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.ui.contract.IVipHomeContract;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;

/** Job: the VIP centre loads its modules and shows a plain VIP which privileges are theirs and which are SVIP's. */
@RunWith(RobolectricTestRunner.class)
public class VipHomeJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void vipCentreShowsThePrivilegesOfTheMembersTier() throws Exception {
        api = AppHost.startApi("{\"vip/index\": [{\"module\": \"vip_info\", \"title\": \"会员特权\", \"vip_info\": ["
                + "{\"title\": \"免费配音\", \"is_svip\": 0}, {\"title\": \"外教课\", \"is_svip\": 1}]}],"
                + " \"user/memberData\": {\"uid\": 31, \"is_vip\": 1}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 31;
        user.is_vip = 1;
        ModuleLoginManager.getInstance().saveUser(user);

        Intent intent = VipHomeActivity.createJump(RuntimeEnvironment.getApplication(), "我的").getIntent();
        VipHomeActivity screen = Robolectric.buildActivity(VipHomeActivity.class, intent).setup().get();
        IVipHomeContract.IPresenter presenter = (IVipHomeContract.IPresenter) screen.mFragment.mPresenter;
        for (int i = 0; i < 500 && presenter.getData().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(api.requests().get(0).query.contains("from=vip_index"));
        assertEquals(1, presenter.getData().size());
        List<VipPrivilege> privileges = presenter.getVipPrivileges(true, false, 0);
        assertEquals(2, privileges.size());
        assertFalse(privileges.get(0).isGray);
        assertTrue(privileges.get(1).isGray);
        assertTrue(presenter.getVipPrivileges(false, false, 0).get(0).isGray);
    }
}
