package com.fz.childmodule.mclass.ui_institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishWorkContract;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;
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

/** Job: an institution teacher opens a task they set and edits it from the title bar's menu. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTaskDetailJobTest {
    private ApiServer api;
    private ActivityController<FZInsTeacherTaskDetailActivity> screen;
    private ActivityController<FZPublishInsOpenWorkActivity> publish;

    @After
    public void tearDown() {
        if (publish != null) {
            publish.pause().stop().destroy();
        }
        screen.pause().stop().destroy();
        api.stop();
    }

    private Intent editFromMenu(int taskType, String detail) throws Exception {
        api = AppHost.startApi(detail == null ? "{}" : "{'group/getTaskDetail':" + detail + "}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 517;
        ModuleLoginManager.getInstance().saveUser(teacher);

        screen = Robolectric.buildActivity(FZInsTeacherTaskDetailActivity.class, FZInsTeacherTaskDetailActivity.createJumpIntent(
                RuntimeEnvironment.getApplication(), taskType, "71", "9", "班级").intent).setup();
        for (int i = 0; i < 500 && api.requests().stream().noneMatch(r -> r.path.equals("group/getTaskDetail")) || i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        screen.get().mImgTitleRight.performClick();
        ((TeacherTaskDetailPopWin) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).optionThree.performClick();
        return shadowOf(screen.get()).getNextStartedActivity();
    }

    @Test
    public void editingATwoPageClickReadTaskGivesEachPageOnlyItsOwnPagesAndTracks() throws Exception {
        Intent edit = editFromMenu(3, "{'task_id':'71','institution_id':'9','task_book_page_info':{'book_id':'33','page':["
                + "{'catalogue_id':'c1','page_id':['p1'],'page_track':{'p1':'t1'}},"
                + "{'catalogue_id':'c2','page_id':['p2'],'page_track':{'p2':'t2'}}]}}");

        ArrayList<FZMaterialJsonData.BookBean.PageBean> pages = (ArrayList<FZMaterialJsonData.BookBean.PageBean>) edit.getSerializableExtra("senterence");
        assertEquals(2, pages.size());
        assertEquals("p2", pages.get(1).page_id);
        assertEquals(1, pages.get(1).track.size());
        assertEquals("t2", pages.get(1).track.get(0).track_id);
    }

    @Test
    public void editingAnOpenClassTaskBringsItsTasksAndTheOtherTasksApart() throws Exception {
        Intent edit = editFromMenu(5, "{'task_id':'71','task_public_content':[{'key':'2','value':'task.png','sort':1}],"
                + "'public_content':[{'key':'2','value':'other.png','sort':1}]}");
        publish = Robolectric.buildActivity(FZPublishInsOpenWorkActivity.class, edit).setup();
        shadowOf(Looper.getMainLooper()).idle();

        FZPublishWorkContract.Presenter presenter = (FZPublishWorkContract.Presenter) ((FZPublishInsOpenWorkFragment) publish.get().mFragment).mPresenter;
        ArrayList<OpenTaskPubItem> tasks = presenter.getOpenTasks();
        ArrayList<OpenTaskPubItem> others = presenter.getSelectedTasks();
        assertEquals(1, tasks.size());
        assertEquals("task.png", tasks.get(0).value);
        assertEquals(1, others.size());
        assertEquals("other.png", others.get(0).value);
    }

    @Test
    public void editingAnOpenClassTaskWhoseDetailDidNotLoadOpensNothing() throws Exception {
        Intent edit = editFromMenu(5, null);

        assertNull(edit);
        assertFalse(screen.get().isFinishing());
    }
}
