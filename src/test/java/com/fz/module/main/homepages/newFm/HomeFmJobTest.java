package com.fz.module.main.homepages.newFm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.module.main.HomeTabFragmentTest;
import com.prilavex.child.peiyin.AppHost;
import com.prilavex.child.peiyin.sdkinit.SDKInit;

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

/** The home tab's FM section ("audio" module): the server's audio categories become tabs over the FM list. */
@RunWith(RobolectricTestRunner.class)
public class HomeFmJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .putWithUid(SDKInit.PRIVACY_UID, SDKInit.KEY_PRIVACY_AGREE, true);
        api = AppHost.startApi("{'basic/homeTabList':[{'id':'3','module':'audio','title':'听力','choose':1}],"
                + "'audioLesson/category':[{'id':'5','name':'Nursery rhymes'},{'id':'6','name':'Bedtime stories'}],"
                + "'audioLesson/tabRecommend':[{'module':'special_column','show_type':'0','title':'New songs','audio_list':["
                + "{'id':'21','title':'Twinkle star','pic':''},{'id':'22','title':'Baby shark','pic':''}]}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void fmSectionShowsTheServersCategoriesAndAudios() throws Exception {
        HomeTabFragmentTest.Host main = Robolectric.buildActivity(HomeTabFragmentTest.Host.class).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 500 && (texts == null || !texts.contains("Twinkle star")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = AppHost.visibleTexts(main);
            Thread.sleep(20);
        }
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("audioLesson/category") && r.query.contains("cid=1")));
        // the app's own first tab, then the server's categories
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("推荐", "Nursery rhymes", "Bedtime stories")));
        // the recommended tab's list: the server's column and its first audio
        assertTrue(texts.contains("New songs"));
        assertTrue(texts.contains("Twinkle star"));
    }

    @Test
    public void aCoverColumnWithAnEmptyPlayCountStillListsItsAudios() throws Exception {
        api.putRecords("{'audioLesson/tabRecommend':[{'module':'special_column','show_type':'1','title':'New songs','audio_list':["
                + "{'id':'21','title':'Twinkle star','pic':''},{'id':'22','title':'Baby shark','pic':''},"
                + "{'id':'23','title':'Bingo','pic':'','views':''}]}]}");
        HomeTabFragmentTest.Host main = Robolectric.buildActivity(HomeTabFragmentTest.Host.class).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 500 && (texts == null || !texts.contains("Twinkle star")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = AppHost.visibleTexts(main);
            Thread.sleep(20);
        }
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Twinkle star", "Baby shark", "Bingo")));
    }
}
