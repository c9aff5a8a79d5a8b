package com.fz.childmodule.mine.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.R;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Job: "my visitors" of the personal home page: a non-VIP sees the first five, the rest wait behind the VIP prompt. */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void nonVipSeesFiveVisitorsAndTheVipPrompt() throws Exception {
        StringBuilder lists = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            lists.append(i > 1 ? "," : "").append("{\"visitor_uid\": ").append(100 + i).append(", \"nickname\": \"访客")
                    .append(i).append("\", \"update_time\": \"1700000000\"}");
        }
        api = AppHost.startApi("{\"member/visitor\": {\"num\": 6, \"lists\": [" + lists + "]}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 77;
        ModuleLoginManager.getInstance().saveUser(user);

        FZVisitorActivity screen = Robolectric.buildActivity(FZVisitorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FZVisitorActivity.class).putExtra("uid", "77")).setup().get();
        for (int i = 0; i < 500 && screen.presenter.visitors.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("member/visitor") && r.query.contains("member_id=77")));
        assertEquals(5, screen.presenter.visitors.size());
        FZVisitorFragment page = (FZVisitorFragment) screen.mFragment;
        // the row the list shows for the first visitor (the list's own layout is not laid out under the host)
        ListView list = page.refreshListView.getListView();
        assertTrue(AppHost.visibleTexts(list.getAdapter().getView(0, null, list)).contains("访客1"));
        assertTrue(((TextView) page.vipView.findViewById(R.id.tv_visitor_count)).getText().toString().startsWith("开通会员查看全部"));
        assertTrue(screen.mTvTitleRight.isEnabled());
    }
}
