package com.fz.childmodule.square.ui.themeVideo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

/** A square theme of courses (type 1) lists the theme's courses from the server under the theme's title. */
@RunWith(RobolectricTestRunner.class)
public class ThemeVideoJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppHost.startApi("{'square/themeContent':[{'id':'601','title':'Old MacDonald','pic':'','views':'12'},"
                + "{'id':'602','title':'Five little ducks','pic':'','views':'7'}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void themeListsItsCourses() throws Exception {
        ThemeVideoListActivity theme = Robolectric.buildActivity(ThemeVideoListActivity.class,
                ThemeVideoListActivity.buildJump(RuntimeEnvironment.getApplication(), "88", "Animal songs", "1", "square")
                        .getIntent()).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 500 && (texts == null || !texts.contains("Five little ducks")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = AppHost.visibleTexts(theme);
            Thread.sleep(20);
        }
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("square/themeContent")
                && r.query.contains("themeId=88") && r.query.contains("themeType=1") && r.query.contains("start=0")));
        assertTrue(texts.toString(), texts.contains("Animal songs"));
        assertTrue(texts.contains("Old MacDonald"));
        assertTrue(texts.contains("Five little ducks"));
    }
}
