package com.fz.lib.net.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fz.lib.net.FZNetManager;
import com.fz.lib.net.bean.FZResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** A request's answer or error reaches the screen through the response envelope. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FZNetBaseSubscriptionTest {

    private final AtomicInteger reLogins = new AtomicInteger();

    static class Recorder extends FZNetBaseSubscriber<FZResponse<String>> {
        FZResponse<String> success;
        String fail;
        int otherStatus = -1;

        @Override
        public void onSuccess(FZResponse<String> response) {
            success = response;
        }

        @Override
        public void onFail(String message) {
            fail = message;
            super.onFail(message);
        }

        @Override
        public void onOtherResponse(int status, String msg) {
            otherStatus = status;
            super.onOtherResponse(status, msg);
        }
    }

    @Before
    public void setUp() {
        FZNetManager.getInstance().context = RuntimeEnvironment.getApplication();
        FZNetManager.getInstance().reLoginListener = reLogins::incrementAndGet;
    }

    private static FZResponse<String> response(int status, String msg, String data) {
        FZResponse<String> response = new FZResponse<>();
        response.status = status;
        response.msg = msg;
        response.data = data;
        return response;
    }

    /** Runs the main looper until the background request has been delivered. */
    private static void deliver(Disposable disposable) throws InterruptedException {
        for (int i = 0; i < 500 && !disposable.isDisposed(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successReachesTheSubscriberOnTheMainThread() throws Exception {
        Recorder recorder = new Recorder();
        FZResponse<String> answer = response(FZResponse.STATUS_SUCCESS, "", "课程");
        deliver(FZNetBaseSubscription.subscribe(Observable.just(answer), recorder));

        assertSame(answer, recorder.success);
        assertNull(recorder.fail);
    }

    @Test
    public void failureStatusShowsTheServerMessage() throws Exception {
        Recorder recorder = new Recorder();
        deliver(FZNetBaseSubscription.subscribe(Observable.just(response(FZResponse.STATUS_FAIL, "班级已满", null)), recorder));

        assertEquals("班级已满", recorder.fail);
        assertEquals("班级已满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forbiddenAsksForANewLoginInsteadOfFailing() throws Exception {
        Recorder recorder = new Recorder();
        deliver(FZNetBaseSubscription.subscribe(Observable.just(response(FZResponse.STATUS_403, "expired", null)), recorder));

        assertEquals(1, reLogins.get());
        assertNull(recorder.fail);
    }

    @Test
    public void otherStatusesGoToOnOtherResponse() throws Exception {
        Recorder recorder = new Recorder();
        deliver(FZNetBaseSubscription.subscribe(Observable.just(response(FZResponse.STATUS_OFFLINE, "下线", null)), recorder));

        assertEquals(FZResponse.STATUS_OFFLINE, recorder.otherStatus);
        assertEquals("下线", recorder.fail);
    }

    @Test
    public void networkErrorsBecomeReadableMessages() throws Exception {
        Recorder unknownHost = new Recorder();
        deliver(FZNetBaseSubscription.subscribe(Observable.error(new UnknownHostException("api")), unknownHost));
        assertEquals("当前网络不可用", unknownHost.fail);

        Recorder timeout = new Recorder();
        deliver(FZNetBaseSubscription.subscribe(Observable.error(new SocketTimeoutException()), timeout));
        assertEquals("请求超时，确保网络畅通后重试", timeout.fail);
        assertTrue(ShadowToast.showedToast("请求超时，确保网络畅通后重试"));
    }
}
