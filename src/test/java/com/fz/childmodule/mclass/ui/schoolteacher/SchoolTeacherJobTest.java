package com.fz.childmodule.mclass.ui.schoolteacher;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventCreateClass;
import com.prilavex.child.peiyin.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

/** Job: a school teacher keeps their classes and tasks in view on the teacher page. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTeacherJobTest {
    private ApiServer api;
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        api.stop();
    }

    private void signIn(String records) throws Exception {
        api = AppHost.startApi(records);
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 562;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);
    }

    private long classLoads() {
        return api.requests().stream().filter(r -> r.path.equals("group/chatGroup")).count();
    }

    @Test
    public void aNewClassReloadsThePageAfterItsViewCameBack() throws Exception {
        signIn("{}");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FZSchoolTeacherFragment page = new FZSchoolTeacherFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(JobWait.until(() -> classLoads() == 1));

        // the view goes and comes back while the fragment stays, as on the back stack
        host.get().getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertTrue(JobWait.until(() -> classLoads() == 2));
        EventBus.getDefault().post(new FZEventCreateClass(new FZClassBean()));

        assertTrue(JobWait.until(() -> classLoads() == 3));
    }
}
