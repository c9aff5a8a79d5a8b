package com.fz.childmodule.square;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.square.ui.squareHome.SquareHomeActivity;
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

/** The square, opened through its provider, shows the hot tab's sections from the server's popular content. */
@RunWith(RobolectricTestRunner.class)
public class SquareHotTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // six keywords, the most the today-hot grid shows
        api = AppHost.startApi("{'square/popularContent':[{'dailyHot':[{'keyword':'Peppa Pig'},{'keyword':'Frozen'},"
                + "{'keyword':'Cars'},{'keyword':'Coco'},{'keyword':'Moana'},{'keyword':'Zootopia'}]}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void hotTabListsTheDailyHotKeywords() throws Exception {
        ISquareServiceProvider square = (ISquareServiceProvider) ARouter.getInstance()
                .build("/square/router/ISquareServiceProvider").navigation();
        SquareHomeActivity screen = Robolectric.buildActivity(SquareHomeActivity.class,
                square.toSquareHome(RuntimeEnvironment.getApplication(), "home")).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 500 && (texts == null || !texts.contains("Frozen")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = AppHost.visibleTexts(screen);
            Thread.sleep(20);
        }
        // the tab titles are the pager adapter's own array (SquareTabFragmentAdapter.tabTitles), not a resource
        assertTrue(texts.toString(), texts.contains("视频广场"));
        assertTrue(texts.contains("热门推荐"));
        assertTrue(texts.contains("Peppa Pig"));
        assertTrue(texts.contains("Frozen"));
    }

    @Test
    public void hotTabShowsADailyHotListOfFewerThanSixKeywords() throws Exception {
        api.stop();
        api = AppHost.startApi("{'square/popularContent':[{'dailyHot':[{'keyword':'Peppa Pig'},{'keyword':'Frozen'}]}]}");
        ISquareServiceProvider square = (ISquareServiceProvider) ARouter.getInstance()
                .build("/square/router/ISquareServiceProvider").navigation();
        SquareHomeActivity screen = Robolectric.buildActivity(SquareHomeActivity.class,
                square.toSquareHome(RuntimeEnvironment.getApplication(), "home")).setup().get();
        assertTrue(JobWait.until(() -> AppHost.visibleTexts(screen).contains("Frozen")));
    }
}
