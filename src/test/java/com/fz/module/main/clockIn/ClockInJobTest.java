package com.fz.module.main.clockIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.module.main.data.bean.HomeSignCourse;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Clock-in: the page and the day's recommended course come from the server together (sign/pageV6 + sign/recommendSignCourse). */
@RunWith(RobolectricTestRunner.class)
public class ClockInJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        StringBuilder stones = new StringBuilder();
        for (int d = 0; d < 8; d++) {
            stones.append(d == 0 ? "" : ",").append("{'sign_days':").append(d).append(",'nums':5}");
        }
        api = AppHost.startApi("{'sign/pageV6':{'now_time':1796904000,'reg_time':1796040000,'day':5,'total_day':31,"
                + "'card_num':2,'today_sign':1,'magic_stone':[" + stones + "],'record_list':{'continuite_day':0,"
                + "'start_mon':[],'second_mon':[],'now_mon':[{'time':1796806800}]}},"
                + "'sign/recommendSignCourse':{'id':'77','title':'Ten little fingers','pic':''}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 42;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void clockInShowsTheServersStreakAndCourse() throws Exception {
        FZClockInActivity activity = Robolectric.buildActivity(FZClockInActivity.class,
                FZClockInActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FZClockInFragment clock = (FZClockInFragment) activity.mFragment;
        for (int i = 0; i < 500 && clock.mTvContinueCount.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(api.requests().stream().anyMatch(r -> r.path.equals("sign/recommendSignCourse")));
        assertEquals("补签卡：2张", clock.mTvMyBox.getText().toString());
        assertTrue(clock.mTvContinueCount.getText().toString().endsWith("5"));
        HomeSignCourse course = (HomeSignCourse) clock.mPresenter.getCourseList().get(0);
        assertEquals("Ten little fingers", course.title);
        assertEquals(clock.mPresenter.getCourseList().size(), clock.adapter.getItemCount());
    }
}
