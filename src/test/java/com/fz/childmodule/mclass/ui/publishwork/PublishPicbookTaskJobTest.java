package com.fz.childmodule.mclass.ui.publishwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import apiserver.ApiServer;

/**
 * Job: a teacher assigns a picture-book task to the class they came from. Without a picked book nothing is sent;
 * with books picked the task goes out as task type 5 and the success page follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPicbookTaskJobTest {
    private ApiServer api;
    private ActivityController<FZPublishPicbookTaskForClassActivity> screen;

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
    public void theBooksPickedGoToTheClassAsAPicbookTask() throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':31,'name':'三年二班'},{'id':32,'name':'三年三班'}],"
                + "'group/addTask':{'share_title':'绘本活动','share_url':'https://example.org/t/95'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User teacher = new User();
        teacher.uid = 508;
        teacher.school_identity = 1;
        ModuleLoginManager.getInstance().saveUser(teacher);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FZPublishPicbookTaskForClassActivity.class)
                .putExtra("KEY_GROUP_ID", 32);
        screen = Robolectric.buildActivity(FZPublishPicbookTaskForClassActivity.class, open).setup();
        FZPublishPicbookTaskForClassActivity page = screen.get();
        assertTrue(JobWait.until(() -> page.listViewClazz.getChildCount() == 2));

        page.findViewById(R.id.textRelease).performClick();
        assertEquals("请先添加绘本", ShadowToast.getTextOfLatestToast());

        // the books as the book list hands them back (its menu dialog cannot open yet: the generated
        // lib_childbase_dialog_for_menu holds mLayoutMenu as a FrameLayout, MenuDialog needs a LinearLayout)
        page.picBookItems.clear();
        for (String id : new String[]{"61", "62"}) {
            PicBookHomeItem book = new PicBookHomeItem(false);
            book.id = id;
            page.picBookItems.add(book);
        }
        page.picBookItems.add(new PicBookHomeItem(true));
        page.updateSelectCount();
        assertEquals("选择绘本(2)", page.textSelectNum.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.textRelease).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast() + api.requests(), JobWait.until(() -> page.isFinishing()));
        ApiServer.Request sent = api.requests().stream().filter(r -> r.path.equals("group/addTask")).findFirst().get();
        assertTrue(sent.body, sent.body.contains("\"group_id\":\"32\"") && sent.body.contains("\"course_list\":\"61,62\"")
                && sent.body.contains("\"task_type\":\"5\""));
        assertEquals(FZReleaseSuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(api.requests().stream().filter(r -> r.path.equals("group/addTask")).count() == 1);
    }

    @Test
    public void aDeadlinePickedBeforeTheDefaultOneIsKeptAndSent() throws Exception {
        api = AppHost.startApi("{'group/chatGroup':[{'id':32,'name':'三年三班'}],'group/addTask':{'share_url':'https://example.org/t/96'}}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FZPublishPicbookTaskForClassActivity.class)
                .putExtra("KEY_GROUP_ID", 32);
        screen = Robolectric.buildActivity(FZPublishPicbookTaskForClassActivity.class, open).setup();
        FZPublishPicbookTaskForClassActivity page = screen.get();
        assertTrue(JobWait.until(() -> page.listViewClazz.getChildCount() == 1));

        // the default deadline is three days on; the teacher picks two days on, at 10:00
        Calendar deadline = Calendar.getInstance();
        deadline.add(Calendar.DAY_OF_MONTH, 2);
        page.findViewById(R.id.layoutEndTime).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(deadline.get(Calendar.YEAR), deadline.get(Calendar.MONTH), deadline.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        PicBookHomeItem book = new PicBookHomeItem(false);
        book.id = "63";
        page.picBookItems.add(0, book);
        page.findViewById(R.id.textRelease).performClick();
        assertTrue(JobWait.until(() -> page.isFinishing()));
        deadline.set(Calendar.HOUR_OF_DAY, 10);
        deadline.set(Calendar.MINUTE, 0);
        deadline.set(Calendar.SECOND, 0);
        String sent = api.requests().stream().filter(r -> r.path.equals("group/addTask")).findFirst().get().body;
        assertTrue(sent, sent.contains("\"end_time\":\"" + deadline.getTimeInMillis() / 1000 + "\""));
    }
}
