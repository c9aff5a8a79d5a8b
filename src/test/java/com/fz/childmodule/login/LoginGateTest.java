package com.fz.childmodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.code_login.CodeLoginActivity;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.login.service.ILoginProvider;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login gate every guarded action asks: a guest is sent to the code login screen, a member passes. */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {
    private ILoginProvider gate;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        gate = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void guestIsSentToLoginWithAWayBack() {
        ModuleLoginManager.getInstance().logout();
        assertTrue(gate.isGuesterUser());
        assertTrue(gate.isGeusterUser(screen, true));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(CodeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isNeedBack", false));
        assertTrue(login.getBooleanExtra("isNeedShowLeftImg", false));
    }

    @Test
    public void memberPassesAndVipFlagsComeFromTheStoredUser() {
        User user = new User();
        user.uid = 5;
        user.is_svip = 1;
        ModuleLoginManager.getInstance().saveUser(user);
        assertFalse(gate.isGeusterUser(screen, true));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(gate.getUser().isVip());
        assertTrue(gate.getUser().isSVip());
    }
}
