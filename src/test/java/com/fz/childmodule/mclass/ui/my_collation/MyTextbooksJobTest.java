package com.fz.childmodule.mclass.ui.my_collation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.widget.dialog.FZMainDialog;
import com.fz.lib.utils.FZViewUtils;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/** Job: a user sees their click-read textbooks and removes one of them in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class MyTextbooksJobTest {
    private ApiServer api;
    private ActivityController<FZMyCollationActivity> screen;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aCheckedTextbookIsRemovedFromTheShelf() throws Exception {
        api = AppHost.startApi("{'click/myBookList':[{'id':'71','name':'三年级英语上册','book_type':0},"
                + "{'id':'72','name':'三年级英语下册','book_type':0}],'click/deleteBook':{}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 509;
        ModuleLoginManager.getInstance().saveUser(user);
        screen = Robolectric.buildActivity(FZMyCollationActivity.class,
                FZMyCollationActivity.createOriginJump(RuntimeEnvironment.getApplication()).intent).setup();
        FZMyCollationActivity page = screen.get();
        assertTrue(AppHost.visibleTexts(page).toString(), JobWait.until(() -> AppHost.visibleTexts(page).contains("三年级英语下册")));

        page.findViewById(R.id.img_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.img_check).performClick();
        FZViewUtils.lastClickTime = 0; // a person's taps are more than the guard's 500 ms apart
        page.findViewById(R.id.tv_remove).performClick();
        ((FZMainDialog) ShadowDialog.getLatestDialog()).mTvRight.performClick();

        assertTrue(JobWait.until(() -> api.requests().stream().anyMatch(r -> r.path.equals("click/deleteBook"))));
        ApiServer.Request sent = api.requests().stream().filter(r -> r.path.equals("click/deleteBook")).findFirst().get();
        assertTrue(sent.body, sent.body.contains("\"book_id\":\"71\""));
        assertTrue(JobWait.until(() -> api.requests().stream().filter(r -> r.path.equals("click/myBookList")).count() == 2));
    }

    @Test
    public void uncheckingTheOnlyCheckedTextbookAfterACancelledEditDisablesRemove() throws Exception {
        api = AppHost.startApi("{'click/myBookList':[{'id':'71','name':'三年级英语上册','book_type':0},"
                + "{'id':'72','name':'三年级英语下册','book_type':0}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 509;
        ModuleLoginManager.getInstance().saveUser(user);
        screen = Robolectric.buildActivity(FZMyCollationActivity.class,
                FZMyCollationActivity.createOriginJump(RuntimeEnvironment.getApplication()).intent).setup();
        FZMyCollationActivity page = screen.get();
        assertTrue(AppHost.visibleTexts(page).toString(), JobWait.until(() -> AppHost.visibleTexts(page).contains("三年级英语下册")));

        FZViewUtils.lastClickTime = 0;
        page.findViewById(R.id.img_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.img_check).performClick();
        FZViewUtils.lastClickTime = 0;
        page.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FZViewUtils.lastClickTime = 0;
        page.findViewById(R.id.img_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View check = page.findViewById(R.id.img_check);
        check.performClick();
        check.performClick();

        assertFalse(page.findViewById(R.id.tv_remove).isEnabled());
    }
}
