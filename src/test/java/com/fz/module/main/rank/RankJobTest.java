package com.fz.module.main.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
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
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The rankings: each tab's board comes from its own top/* list, and a like on a ranked show posts show/support. */
@RunWith(RobolectricTestRunner.class)
public class RankJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppHost.startApi("{'top/showTop':{'top_info':{'ranking':0,'tips':'Not ranked'},'lists':["
                + "{'id':1,'uid':7,'nickname':'Lily','show_id':301,'course_title':'Peppa','supports':5,'is_support':0}]},"
                + "'top/signTop':{'top_info':{'ranking':2},'lists':[{'id':1,'uid':11,'nickname':'Ann','day':40},"
                + "{'id':2,'uid':12,'nickname':'Bob','day':30},{'id':3,'uid':13,'nickname':'Cat','day':20},"
                + "{'id':4,'uid':14,'nickname':'Dora','day':10}]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 42;
        user.nickname = "Mia";
        user.area = "0";
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void tabsShowTheServersBoardsAndALikePostsSupport() throws Exception {
        FZRankActivity activity = Robolectric.buildActivity(FZRankActivity.class).setup().get();
        FZRankFragment rank = (FZRankFragment) activity.mFragment;
        FZRankListFragment clock = (FZRankListFragment) rank.mFragments.get(1);
        waitFor(() -> rank.headerVH.rankOneItem.rankInfo != null
                && clock.adapter != null && clock.adapter.getDataSize() > 0);
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("top/showTop")
                && r.query.contains("area_id=-1") && r.query.contains("time_type=1")));
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("top/signTop") && r.query.contains("rows=20")));
        assertEquals("Lily", rank.headerVH.rankOneItem.textName.getText().toString());

        // tapping the 打卡 tab shows its board: the first three on the podium, the rest in the list
        rank.topBar.mTabs.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rank.viewPager.getCurrentItem());
        rank.getView().layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = AppHost.visibleTexts(rank.getView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Ann", "Bob", "Cat")));
        assertEquals("Dora", clock.adapter.getItem(0).nickname);

        // back on the popularity board, liking the first show posts it
        rank.topBar.mTabs.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rank.headerVH.rankOneItem.layoutSupports.performClick();
        waitFor(() -> api.requests().stream().anyMatch(r -> r.path.equals("show/support")));
        ApiServer.Request support = api.requests().stream().filter(r -> r.path.equals("show/support")).findFirst().get();
        assertEquals("POST", support.method);
        assertTrue(support.body, support.body.contains("301") && support.body.contains("\"type\":\"1\""));
        assertEquals(1, rank.headerVH.rankOneItem.rankInfo.is_support);
    }

    @Test
    public void aFirstPageWithNoDataShowsAnEmptyBoard() throws Exception {
        api.putRecords("{'top/showTop':null}");
        FZRankActivity activity = Robolectric.buildActivity(FZRankActivity.class).setup().get();
        FZRankFragment rank = (FZRankFragment) activity.mFragment;
        FZRankListFragment popular = (FZRankListFragment) rank.mFragments.get(0);
        String empty = "这里什么都没有哦~";
        String error = "网络异常，点击重试";
        waitFor(() -> popular.placeHolderView6 != null && popular.placeHolderView6.textView != null
                && (empty.contentEquals(popular.placeHolderView6.textView.getText())
                || error.contentEquals(popular.placeHolderView6.textView.getText())));
        assertEquals(empty, popular.placeHolderView6.textView.getText().toString());
    }
}
