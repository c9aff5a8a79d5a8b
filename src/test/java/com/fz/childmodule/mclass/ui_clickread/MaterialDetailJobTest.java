package com.fz.childmodule.mclass.ui_clickread;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;

import apiserver.ApiServer;

/** Job: a user opens a click-read textbook's detail and adds the book to their shelf. */
@RunWith(RobolectricTestRunner.class)
public class MaterialDetailJobTest {
    private ApiServer api;
    private ActivityController<FZMaterialDetailActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (api != null) {
            api.stop();
        }
    }

    @Test
    public void addToShelfSendsTheBook() throws Exception {
        api = AppHost.startApi("{'click/bookInfo':{'id':'73','name':'三年级英语上册','price':0,'is_add':0},'click/addBook':{}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 513;
        ModuleLoginManager.getInstance().saveUser(user);
        // the book's page data as an earlier download left it
        File json = new File(ClickBookUtils2.getInstance().getJsonPath("73"));
        assertTrue(json.getParentFile().isDirectory() || json.getParentFile().mkdirs());
        try (FileWriter out = new FileWriter(json)) {
            out.write("{'book':{'page':[{'page_id':'p1','track':[]}],'catalogue':[{'catalogue_id':'c1','page_id':'p1',"
                    + "'unit_id':'u1','unit':'Unit 1','title':'Hello','page':'1'}]}}");
        }
        screen = Robolectric.buildActivity(FZMaterialDetailActivity.class, FZMaterialDetailActivity.createJump(
                RuntimeEnvironment.getApplication(), "73", 0, "9").intent).setup();
        assertTrue(JobWait.until(() -> AppHost.visibleTexts(screen.get()).contains("Hello")));
        View add = screen.get().findViewById(R.id.tv_add_download);
        assertTrue(add.getVisibility() == View.VISIBLE);

        add.performClick();

        assertTrue(JobWait.until(() -> api.requests().stream()
                .anyMatch(r -> r.path.equals("click/addBook") && r.body.contains("\"book_id\":\"73\""))));
    }
}
