package com.fz.childdubbing.thirdParty.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.lib.push.getui.GeTuiIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.prilavex.child.peiyin.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A push message: GeTui hands the app's intent service the payload, the app shows its own notification, and
 * tapping it opens the page the message names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOpenJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tappingThePushOpensTheNamedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what SDKInit.initDangerSdk(1) does once the privacy agreement is given
        FZPush.init(app);
        GTTransmitMessage message = new GTTransmitMessage();
        message.setTaskId("task-1");
        message.setMessageId("msg-1");
        message.setPayload(("{'title':'New picture books','content':'Come and read',"
                + "'type':'http://127.0.0.1:1/books.html'}").getBytes(StandardCharsets.UTF_8));
        Robolectric.setupService(GeTuiIntentService.class).onReceiveMessageData(app, message);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        shown.get(0).contentIntent.send();
        Intent filter = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(com.fz.lib.push.receiver.FilterPushLibActivity.class, filter).setup();

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(FZWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/books.html", page.getStringExtra(FZWebViewActivity.KEY_URL));
    }
}
