package com.fz.childmodule.mclass.ui_picbook;

import static org.junit.Assert.assertTrue;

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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import apiserver.ApiServer;

/** Job: a teacher picks picture books for a task, level by level. */
@RunWith(RobolectricTestRunner.class)
public class CheckPicbookListJobTest {
    private ApiServer api;
    private ActivityController<CheckPicbookListActivity> screen;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void withNoLevelSavedTheBooksOfTheFirstLevelAreAskedFor() throws Exception {
        api = AppHost.startApi("{'illustration/difficulties':[{'id':'3','title':'Starter'},{'id':'4','title':'Explorer'}],"
                + "'group/getTaskInfo':[],'illustration/illustrations':[{'id':'41','title':'The Hungry Caterpillar'}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 511;
        teacher.uc_id = 77;
        ModuleLoginManager.getInstance().saveUser(teacher);
        screen = Robolectric.buildActivity(CheckPicbookListActivity.class, CheckPicbookListActivity.buildIntentWithType(
                RuntimeEnvironment.getApplication(), "95", "INS_PICBOOK", new ArrayList<>())).setup();

        assertTrue(api.requests().toString(), JobWait.until(() -> api.requests().stream()
                .anyMatch(r -> r.path.equals("illustration/illustrations"))));
        ApiServer.Request asked = api.requests().stream().filter(r -> r.path.equals("illustration/illustrations")).findFirst().get();
        assertTrue(asked.query, asked.query.contains("difficultyId=3"));
    }
}
