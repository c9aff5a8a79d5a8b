package com.fz.childmodule.mclass.newClass.pages.openWorks;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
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

/** Job: a teacher publishes an open task (its text already written) to a class of the institution. */
@RunWith(RobolectricTestRunner.class)
public class PublishClassOpenWorkJobTest {
    private ApiServer api;
    private ActivityController<FZPublishClassOpenWorkActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void aClassUntickedWhileThePublishIsAnsweredStillEndsOnTheSuccessPage() throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':31,'name':'三年二班'}],'group/addTask':{'share_title':'开放活动'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        OpenTaskPubItem text = new OpenTaskPubItem(null);
        text.key = "1";
        text.value = "读一读";
        ArrayList<OpenTaskPubItem> items = new ArrayList<>();
        items.add(text);
        screen = Robolectric.buildActivity(FZPublishClassOpenWorkActivity.class, FZPublishClassOpenWorkActivity
                .createJumpWithLists(RuntimeEnvironment.getApplication(), "9", items, null).intent).setup();
        ListView classes = screen.get().findViewById(R.id.listViewClazz);
        assertTrue(JobWait.until(() -> classes.getChildCount() == 1));
        classes.getChildAt(0).performClick();
        screen.get().findViewById(R.id.textRelease).performClick();
        // the tick is taken off after the release tap, before the answer that reads the selection again
        classes.getChildAt(0).performClick();

        assertTrue(JobWait.until(() -> screen.get().isFinishing()));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/addTask") && r.body.contains("\"group_id\":\"31\"")));
    }
}
