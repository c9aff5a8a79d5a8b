package com.fz.childmodule.mine.msg_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fz.childmodule.dubbing.JobWait;
import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.im.ImConversation;
import com.fz.childmodule.mine.im.data.javabean.PrivateMsg;
import com.fz.childmodule.mine.im.ui.ImPrivateFragment;
import com.fz.childmodule.mine.im.ui.PrivateMsgActivity;
import com.fz.childmodule.mine.im.ui.base.ImPresenter;
import com.fz.childmodule.mine.msg_center.message.xuj.XujMessageActivity;
import com.fz.childmodule.mine.utils.notify.MineNotifyManager;
import com.prilavex.child.peiyin.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;

/** Job: the message centre shows the newest system message from the server at the top. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterJobTest {
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void newestSystemMessageIsListed() throws Exception {
        api = AppHost.startApi("{\"messages/msgSystem\": [{\"id\": 7, \"content\": \"新的配音活动开始啦\", \"create_time\": 1700000000}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 91;
        ModuleLoginManager.getInstance().saveUser(user);
        FZMsgCenterActivity screen = Robolectric.buildActivity(FZMsgCenterActivity.class,
                FZMsgCenterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen).contains("新的配音活动开始啦"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ApiServer.Request sent = api.requests().get(0);
        assertEquals("messages/msgSystem", sent.path);
        assertTrue(sent.query, sent.query.contains("start=0") && sent.query.contains("rows=1"));
        List<String> texts = AppHost.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("新的配音活动开始啦"));
    }

    @Test
    public void systemMessagesListAPictureISentBesideTheText() throws Exception {
        api = AppHost.startApi("{\"messages/msgSystem\": ["
                + "{\"id\": 8, \"msg_type\": 0, \"content\": \"欢迎来到小趣君\", \"from_uid\": -1, \"create_time\": 1700000000},"
                + "{\"id\": 9, \"msg_type\": 3, \"title\": \"我的截图\", \"from_uid\": 91, \"create_time\": 1700000100}]}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 91;
        ModuleLoginManager.getInstance().saveUser(user);
        XujMessageActivity screen = Robolectric.buildActivity(XujMessageActivity.class).setup().get();
        for (int i = 0; i < 500 && !AppHost.visibleTexts(screen).contains("欢迎来到小趣君"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(2, screen.messages.size());
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("欢迎来到小趣君"));
    }

    @Test
    public void anIncomingPrivateMessageShowsWithItsTime() throws Exception {
        api = AppHost.startApi("{}");
        AppHost.handRouteTables(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 91;
        ModuleLoginManager.getInstance().saveUser(user);
        ImConversation chat = new ImConversation();
        chat.id = "5";
        PrivateMsgActivity screen = Robolectric.buildActivity(PrivateMsgActivity.class,
                PrivateMsgActivity.createIntent(RuntimeEnvironment.getApplication(), chat)).setup().get();
        PrivateMsg message = new PrivateMsg();
        message.targetId = "5";
        message.msgContent.content = "周末一起配音吧";
        MineNotifyManager.notifyReceiveMsg(screen, message);
        ImPresenter chatPresenter = ((ImPrivateFragment) screen.mFragment).presenter;
        JobWait.until(() -> AppHost.visibleTexts(screen).contains("周末一起配音吧"));

        assertTrue(chatPresenter.messages.get(0).isShowTime());
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("周末一起配音吧"));
    }
}
