package com.fz.childmodule.mclass.ui_clickread;

import static org.junit.Assert.assertTrue;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadManagerContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZClickReadManageronPresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;

/** Job: a user removes a click-read textbook on the textbook manager screen. */
@RunWith(RobolectricTestRunner.class)
public class TextbookManagerJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheDownloadedBook() throws Exception {
        api = AppHost.startApi("{}"); // click/deleteBook has no record: the server answers status 0
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 512;
        ModuleLoginManager.getInstance().saveUser(user);
        File book = new File(IFileConstants.APP_COLLATION_DIR + "71");
        assertTrue(book.getPath(), book.isDirectory() || book.mkdirs());
        // the screen's side of the presenter, which notes what it is told
        List<String> told = new CopyOnWriteArrayList<>();
        FZClickReadManagerContract.View screen = (FZClickReadManagerContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{FZClickReadManagerContract.View.class}, (self, method, args) -> {
                    told.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
                });
        FZClickReadManageronPresenter presenter = new FZClickReadManageronPresenter(screen, new ClassModel());
        FZMyCollation collation = new FZMyCollation();
        collation.id = "71";
        collation.isSelected = true;
        presenter.getDataList().add(collation);

        presenter.delete();

        assertTrue(told.toString(), JobWait.until(() -> told.contains("hideProgress")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("click/deleteBook")));
        assertTrue(book.isDirectory());
    }
}
