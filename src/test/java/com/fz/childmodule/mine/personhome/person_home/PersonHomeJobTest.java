package com.fz.childmodule.mine.personhome.person_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.eventbus.FZEventChangeAvatar;
import com.prilavex.child.peiyin.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Job: someone else's home page shows them, and "follow" there follows them. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void followOnAMembersHomePageFollowsThem() throws Exception {
        api = AppHost.startApi("{\"member\": {\"uid\": 55, \"nickname\": \"小蓝\", \"is_following\": 0}, \"fans/add\": {}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);
        FZPersonHomeActivity screen = Robolectric.buildActivity(FZPersonHomeActivity.class,
                FZPersonHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "55")).setup().get();
        FZPersonHomePresenter home = (FZPersonHomePresenter) ((FZPersonHomeFragment) screen.mFragment).mPresenter;
        waitFor(() -> home.personSpace != null);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("小蓝"));

        screen.findViewById(R.id.layout_action_follow).performClick();
        waitFor(() -> home.personSpace.is_following == 1);

        ApiServer.Request follow = api.requests().stream().filter(r -> r.path.startsWith("fans/")).findFirst().get();
        assertEquals("fans/add", follow.path);
        assertTrue(follow.body, follow.body.contains("\"fans_uid\":\"55\""));
        assertEquals(1, home.personSpace.is_following);
    }

    @Test
    public void aGroupWhiteViewersHomePageTakesASecondRefresh() throws Exception {
        api = AppHost.startApi("{\"member\": {\"uid\": 55, \"nickname\": \"小蓝\"}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        user.group_white = 1;
        ModuleLoginManager.getInstance().saveUser(user);
        FZPersonHomeActivity screen = Robolectric.buildActivity(FZPersonHomeActivity.class,
                FZPersonHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "55")).setup().get();
        FZPersonHomeFragment page = (FZPersonHomeFragment) screen.mFragment;
        FZPersonHomePresenter home = (FZPersonHomePresenter) page.mPresenter;
        waitFor(() -> home.personSpace != null);
        assertEquals(3, page.mTabs.getTabCount());
        assertEquals(View.GONE, page.mImgVip.getVisibility());

        // they have become a member meanwhile; an avatar change refreshes the page, whose album tab is already gone
        api.putRecords("{\"member\": {\"uid\": 55, \"nickname\": \"小蓝\", \"is_vip\": 1}}");
        home.personSpace = null;
        EventBus.getDefault().post(new FZEventChangeAvatar());
        waitFor(() -> home.personSpace != null);
        assertEquals(View.VISIBLE, page.mImgVip.getVisibility());
        assertEquals(3, page.mTabs.getTabCount());
    }
}
