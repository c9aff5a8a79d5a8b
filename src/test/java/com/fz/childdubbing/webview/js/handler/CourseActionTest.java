package com.fz.childdubbing.webview.js.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fz.childdubbing.webview.js.FZJSExportObjectJS2Test;
import com.fz.lib.web.simple.JavaScriptJump;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's action 10 opens a course; with a matchId it opens the contest course and the page steps back. */
@RunWith(RobolectricTestRunner.class)
public class CourseActionTest {

    @Before
    public void setUp() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @Test
    public void action10OpensThePlainOrTheContestCourse() {
        FZWebViewActivity page = FZJSExportObjectJS2Test.openPage("http://127.0.0.1:1/first.html");
        WebView web = page.mFragment.mFZWebView;
        JavaScriptJump bridge = (JavaScriptJump) shadowOf(web).getJavascriptInterface("fZJSExportObject");

        bridge.jsCallback("{'action':10,'courseId':'501'}");
        Intent course = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("501", course.getStringExtra(CourseDetailActivity.KEY_COURSE_ID));
        assertFalse(course.hasExtra(CourseDetailActivity.KEY_MATCH_SELF_ID));

        // the engine's part: the contest list was a second page in the same view
        shadowOf(web).setCanGoBack(true);
        bridge.jsCallback("{'action':10,'courseId':'502','matchId':'9','groupId':'3','institution_id':'44'}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent contest = shadowOf(page).getNextStartedActivity();
        assertEquals("502", contest.getStringExtra(CourseDetailActivity.KEY_COURSE_ID));
        assertEquals("9", contest.getStringExtra(CourseDetailActivity.KEY_MATCH_SELF_ID));
        assertEquals("3", contest.getStringExtra(CourseDetailActivity.KEY_MATCH_SELF_GROUP_ID));
        // the view steps back from the contest list
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
