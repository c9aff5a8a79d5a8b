package com.fz.module.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.module.main.view.TextSwitcherView;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

/** The home tab of the main screen loads its tab list and the home modules, and lists their courses. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{"
                + "'basic/homeTabList':[{'id':'1','module':'index','title':'推荐','choose':1}],"
                + "'home/index/v6':[{'module':'course','title':'热门课程','snum':'2','course':["
                + "{'id':'11','title':'Peppa at school','pic':''},{'id':'12','title':'Frozen songs','pic':''}]}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * MainFragment's tab 0, as MainFragment builds it. MainActivity itself can't start in this build:
     * MainFragment's class tab needs the class module's provider, which is not in the build.
     */
    public static class Host extends FZBaseFragmentActivity<HomeTabFragment> {
        @Override
        protected HomeTabFragment createFragment() {
            HomeTabFragment home = new HomeTabFragment();
            new HomeTabPresenter(this, home);
            return home;
        }
    }

    @Test
    public void homeTabListsTheCoursesOfTheHomeModules() throws Exception {
        Host main = Robolectric.buildActivity(Host.class).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = AppHost.visibleTexts(main);
            if (texts.contains("Frozen songs")) {
                break;
            }
            Thread.sleep(20);
        }
        assertTrue(texts.contains("推荐"));
        assertTrue(texts.contains("热门课程"));
        assertTrue(texts.contains("Peppa at school"));
        assertTrue(texts.contains("Frozen songs"));
    }

    @Test
    public void aThemeBagModuleWithoutBagsLeavesTheOtherModulesShown() throws Exception {
        api.putRecords("{'home/index/v6':[{'module':'theme_bag','title':'主题袋'},"
                + "{'module':'course','title':'热门课程','snum':'2','course':["
                + "{'id':'11','title':'Peppa at school','pic':''},{'id':'12','title':'Frozen songs','pic':''}]}]}");
        Host main = Robolectric.buildActivity(Host.class).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 500 && (texts == null || !texts.contains("Frozen songs")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = AppHost.visibleTexts(main);
            Thread.sleep(20);
        }
        // the bag-less theme bag is skipped, not the whole feed
        assertTrue(texts.toString(), texts.contains("Frozen songs"));
    }

    @Test
    public void closingTheHomeScreenStopsTheHotSearchSwitching() throws Exception {
        api.putRecords("{'home/index/v6':[{'module':'hot_search','hot_search':[{'keyword':'Peppa Pig'},{'keyword':'Frozen'}]},"
                + "{'module':'course','title':'热门课程','snum':'2','course':["
                + "{'id':'11','title':'Peppa at school','pic':''},{'id':'12','title':'Frozen songs','pic':''}]}]}");
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        TextSwitcherView switcher = controller.get().findViewById(R.id.tv_switch_view);
        for (int i = 0; i < 500 && switcher.getCurrentHotSearch() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull(switcher.getCurrentHotSearch());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // one switch interval (5 s) later, the closed screen has no switch pending
        Thread.sleep(5500);
        assertFalse(switcher.handler.hasMessages(1));
    }
}
