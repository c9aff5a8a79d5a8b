package com.fz.childmodule.mclass.ui.institute;

import static org.junit.Assert.assertTrue;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;

/** Job: a teacher edits the click-read catalogues of an institution task and saves on the way out. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTaskListJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void saveAndExitSendsTheCataloguesAndClosesTheScreen() throws Exception {
        api = AppHost.startApi("{'group/editTask':{}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 517;
        ModuleLoginManager.getInstance().saveUser(teacher);
        // the screen's side of the presenter, which notes what it is told
        List<String> told = new CopyOnWriteArrayList<>();
        InstituteTeacherTaskListContract.IView screen = (InstituteTeacherTaskListContract.IView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{InstituteTeacherTaskListContract.IView.class}, (self, method, args) -> {
                    told.add(method.getName());
                    return method.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : null;
                });
        FZTeacherTaskDetail.FZClickReadInfo readInfo = new FZTeacherTaskDetail.FZClickReadInfo();
        readInfo.book_info = new FZClickReadBookInfo();
        readInfo.book_info.id = "71";
        FZTeacherTaskDetail.CatalogueInfos unit = new FZTeacherTaskDetail.CatalogueInfos();
        unit.catalogue_id = "5";
        unit.page_id = new ArrayList<>();
        FZTeacherTaskDetail.PageInfo page = new FZTeacherTaskDetail.PageInfo();
        page.page_id = "9";
        unit.page_id.add(page);
        readInfo.task_lists = new ArrayList<>();
        readInfo.task_lists.add(unit);
        InstituteTeacherTaskListPresenter presenter = new InstituteTeacherTaskListPresenter(screen, "301", "1", readInfo);

        presenter.saveAndExit();

        assertTrue(told.toString(), JobWait.until(() -> told.contains("finish")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/editTask") && r.body.contains("301")));
    }
}
