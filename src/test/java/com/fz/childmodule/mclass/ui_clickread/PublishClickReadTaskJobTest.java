package com.fz.childmodule.mclass.ui_clickread;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.lib.utils.FZViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import apiserver.ApiServer;

/** Job: a teacher publishes the picked click-read sentences to a class. */
@RunWith(RobolectricTestRunner.class)
public class PublishClickReadTaskJobTest {
    private ApiServer api;
    private ActivityController<FZPublishTaskActivity> screen;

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
    public void thePickedSentencesGoToTheChosenClass() throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':31,'name':'三年二班'}],"
                + "'group/addTask':{'share_title':'点读活动','share_url':'https://example.org/t/96'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 508;
        ModuleLoginManager.getInstance().saveUser(teacher);
        FZMaterialJsonData.BookBean.PageBean page = new FZMaterialJsonData.BookBean.PageBean();
        page.page_id = "p1";
        page.catalogue_id = "c1";
        page.track = new ArrayList<>();
        FZMaterialJsonData.BookBean.PageBean.TrackBean track = new FZMaterialJsonData.BookBean.PageBean.TrackBean();
        track.track_id = "t1";
        track.isSelect = true;
        page.track.add(track);
        ArrayList<FZMaterialJsonData.BookBean.PageBean> pages = new ArrayList<>();
        pages.add(page);
        screen = Robolectric.buildActivity(FZPublishTaskActivity.class, FZPublishTaskActivity.createIntent(
                RuntimeEnvironment.getApplication(), pages, "9", 1, "73", false, null, null)).setup();
        FZPublishTaskActivity activity = screen.get();
        ViewGroup classes = activity.findViewById(R.id.listViewClazz);
        assertTrue(JobWait.until(() -> classes.getChildCount() == 1));

        classes.getChildAt(0).findViewById(R.id.imgClazzSelect).performClick();
        FZViewUtils.lastClickTime = 0; // a person's taps are more than the guard's 500 ms apart
        activity.findViewById(R.id.ll_next).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast() + api.requests(), JobWait.until(() -> api.requests().stream()
                .anyMatch(r -> r.path.equals("group/addTask"))));
        JsonObject sent = JsonParser.parseString(api.requests().stream()
                .filter(r -> r.path.equals("group/addTask")).findFirst().get().body).getAsJsonObject();
        assertTrue(sent.toString(), sent.get("group_id").getAsString().equals("31")
                && sent.get("start_time").getAsLong() < sent.get("end_time").getAsLong());
    }
}
