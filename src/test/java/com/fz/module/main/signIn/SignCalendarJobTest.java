package com.fz.module.main.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** The sign-in calendar: the server's page (sign/pageV6) fills it, and a missed day is made up with a card (sign/supplyV6). */
@RunWith(RobolectricTestRunner.class)
public class SignCalendarJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        StringBuilder stones = new StringBuilder();
        for (int d = 0; d < 8; d++) {
            stones.append(d == 0 ? "" : ",").append("{'sign_days':").append(d).append(",'nums':").append(d * 10 + 5).append('}');
        }
        // today is 10 Dec (not signed yet), registered on 30 Nov, signed on 8 and 9 Dec, one make-up card
        api = AppHost.startApi("{'sign/pageV6':{'now_time':1796904000,'reg_time':1796040000,'day':2,'total_day':12,"
                + "'card_num':1,'today_sign':0,'magic_stone':[" + stones + "],'record_list':{'continuite_day':0,"
                + "'start_mon':[],'second_mon':[],'now_mon':[{'time':1796720400},{'time':1796806800}]}},"
                + "'sign/supplyV6':{}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 42;
        ModuleLoginManager.getInstance().saveUser(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private long pageRequests() {
        return api.requests().stream().filter(r -> r.path.equals("sign/pageV6")).count();
    }

    @Test
    public void calendarComesFromTheServerAndAMissedDayIsMadeUp() throws Exception {
        FZSignInActivity activity = Robolectric.buildActivity(FZSignInActivity.class,
                FZSignInActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        FZSignInFragment sign = (FZSignInFragment) activity.mFragment;
        waitFor(() -> !sign.pageViews.isEmpty());
        assertEquals("002", sign.mTvContinueCount.getText().toString());
        assertTrue(sign.mTvSignIn.isEnabled());
        assertEquals("2026年12月", sign.mTvYearMonth.getText().toString());

        // December: 8 and 9 signed (2), the 7th missed (3)
        List<FZSignInDay> december = sign.mPresenter.getMonths().get(sign.mPresenter.getMaxIndex());
        int seventh = -1;
        for (int i = 0; i < december.size(); i++) {
            FZSignInDay day = december.get(i);
            if (day.getDay() == 9) assertEquals(2, day.getStatus());
            if (day.getDay() == 10) assertEquals(4, day.getStatus()); // the third day in a row earns a box
            if (day.getDay() == 7) seventh = i;
        }
        assertEquals(3, december.get(seventh).getStatus());

        // tapping the missed day asks to use the card; confirming posts the day's time and reloads the page
        sign.getView().layout(0, 0, 1080, 2000);
        RecyclerView page = sign.pageViews.get(sign.mPresenter.getMaxIndex());
        page.measure(1080, 1200);
        page.layout(0, 0, 1080, 1200);
        page.findViewHolderForAdapterPosition(seventh).itemView.performClick();
        assertTrue(sign.remedyDialog.dialog.isShowing());
        sign.remedyDialog.dialogView.findViewById(com.fz.module.main.R.id.confirm).performClick();
        waitFor(() -> pageRequests() == 2);
        ApiServer.Request supply = api.requests().stream().filter(r -> r.path.equals("sign/supplyV6")).findFirst().get();
        assertEquals("POST", supply.method);
        assertTrue(supply.body, supply.body.contains("\"time\":\"" + december.get(seventh).getTime() + "\""));
        assertEquals(2, pageRequests());
        assertFalse(sign.remedyDialog.dialog.isShowing());
    }
}
