package com.fz.childmodule.mclass.ui.task_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fz.childdubbing.webview.js.FZJSExportObjectJS2Test;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apiserver.ApiServer;

/** Job: a student opens a class dubbing task from its kiddubbing:// link, sees its courses and goes on to dub one. */
@RunWith(RobolectricTestRunner.class)
public class StudentTaskJobTest {
    private ApiServer api;
    private ActivityController<FZDubTaskDetailForClassStudentActivity> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void theTasksCoursesAreListedAndAnUndubbedOneLeadsToDubbing() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{'rectify/phoneticExplains':{},'group/studentTaskDetail':{'task_type':'1','is_complete':'0',"
                + "'remark':'Dub the beach day','group_id':'31','group_name':'三年二班','list':["
                + "{'course_id':'88','course_name':'Peppa at the Beach','task_status':'0','show_id':0,'score':-1,'is_vip':'0'}]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User student = new User();
        student.uid = 505;
        student.school_identity = 2;
        ModuleLoginManager.getInstance().saveUser(student);

        // the task's link on a class web page, as the page's intercept chain takes it
        String url = "http://127.0.0.1:1/page.html";
        FZWebViewActivity page = FZJSExportObjectJS2Test.openPage(url);
        WebView web = page.mFragment.mFZWebView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        assertTrue(client.shouldOverrideUrlLoading(web, "kiddubbing://school_task?taskId=71"));
        Intent task = shadowOf(page).getNextStartedActivity();
        assertEquals(FZDubTaskDetailForClassStudentActivity.class.getName(), task.getComponent().getClassName());
        screen = Robolectric.buildActivity(FZDubTaskDetailForClassStudentActivity.class, task).setup();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen.get()).contains("Peppa at the Beach"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<String> texts = AppHost.visibleTexts(screen.get());
        assertTrue(texts.toString(), texts.contains("Peppa at the Beach"));
        assertTrue(texts.toString(), texts.contains("Dub the beach day"));
        assertTrue(texts.toString(), texts.contains("未完成") && texts.contains("去配音"));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("group/studentTaskDetail") && r.query.contains("task_id=71")));

        screen.get().findViewById(R.id.tv_do).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("course_id"));
        assertEquals("71", next.getStringExtra("class_task_id"));
        page.finish();
    }
}
