package com.fz.childmodule.mine.dublist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job: "my dubs" lists my published works from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyDubsJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void myPublishedWorksAreListed() throws Exception {
        api = AppHost.startApi("{\"member/showList\": [{\"id\": 301, \"course_title\": \"Peppa at the Beach\", \"uid\": 77}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);
        ShowListActivity screen = Robolectric.buildActivity(ShowListActivity.class,
                ShowListActivity.createIntent(RuntimeEnvironment.getApplication(), 77)).setup().get();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen).contains("Peppa at the Beach"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("member/showList") && r.query.contains("member_id=77")));
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Peppa at the Beach"));
    }

    @Test
    public void aWorkPickedInAnEarlierEditIsNotStillPicked() throws Exception {
        api = AppHost.startApi("{\"member/showList\": [{\"id\": 301, \"course_title\": \"Peppa at the Beach\", \"uid\": 77}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);
        ShowListActivity screen = Robolectric.buildActivity(ShowListActivity.class,
                ShowListActivity.createIntent(RuntimeEnvironment.getApplication(), 77)).setup().get();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen).contains("Peppa at the Beach"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        DubPublishedListFragment published = screen.dubListFragment.publishedFragment;

        screen.editTextView.performClick(); // 编辑
        shadowOf(Looper.getMainLooper()).idle();
        published.mRefreshListView.getContentView().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除(1)", published.delete.getText().toString());
        screen.editTextView.performClick(); // 完成, nothing deleted
        screen.editTextView.performClick(); // 编辑 again
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("删除(0)", published.delete.getText().toString());
    }

    @Test
    public void picBookCursorEndsAtTheScreenEdgeOnTheLastOfFourTabs() throws Exception {
        api = AppHost.startApi("{}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);
        ShowListActivity screen = Robolectric.buildActivity(ShowListActivity.class,
                ShowListActivity.createIntentWithFlags(RuntimeEnvironment.getApplication(), 77, false, true)).setup().get();
        PicBookListFragment picBooks = screen.picBookListFragment;

        picBooks.viewPager.setCurrentItem(3, false); // swiped to the fourth tab
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout.LayoutParams cursor = (FrameLayout.LayoutParams) picBooks.cursorView.getLayoutParams();
        assertEquals(3, picBooks.viewPager.getCurrentItem());
        assertEquals(picBooks.screenWidth, cursor.leftMargin + cursor.width);
    }
}
