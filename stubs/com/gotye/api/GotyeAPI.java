// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// The client. There is no Gotye server here, so the client never comes on line: login reports
// onLogin with CODE_NETWORK_DISCONNECTED to the login listeners, sending reports onSendMessage with
// the same code to the chat listeners (both on the main thread), and isOnLine answers 0.
package com.gotye.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gotye.api.listener.ChatListener;
import com.gotye.api.listener.GotyeListener;
import com.gotye.api.listener.LoginListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class GotyeAPI {
    public static final int CODE_OK = 0;
    public static final int CODE_NETWORK_DISCONNECTED = 700;

    private static final GotyeAPI INSTANCE = new GotyeAPI();

    private final CopyOnWriteArrayList<GotyeListener> mListeners = new CopyOnWriteArrayList<>();

    public static GotyeAPI getInstance() {
        return INSTANCE;
    }

    public int init(Context context, String appKey) {
        return CODE_OK;
    }

    public void addListener(GotyeListener listener) {
        if (listener != null) {
            mListeners.addIfAbsent(listener);
        }
    }

    public void removeListener(GotyeListener listener) {
        mListeners.remove(listener);
    }

    public int beginReceiveOfflineMessage() {
        return CODE_OK;
    }

    public int login(final String name, String password) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GotyeUser user = new GotyeUser(name);
                for (GotyeListener listener : mListeners) {
                    if (listener instanceof LoginListener) {
                        ((LoginListener) listener).onLogin(CODE_NETWORK_DISCONNECTED, user);
                    }
                }
            }
        });
        return CODE_OK;
    }

    public int logout() {
        return CODE_OK;
    }

    /** 0 when off line, as here always. */
    public int isOnLine() {
        return 0;
    }

    public int getOnLineState() {
        return 0;
    }

    public int reqModifyUserInfo(GotyeUser user, String iconPath) {
        return CODE_NETWORK_DISCONNECTED;
    }

    public int sendMessage(final GotyeMessage message) {
        if (message == null) {
            return CODE_NETWORK_DISCONNECTED;
        }
        message.setStatus(GotyeMessageStatus.GotyeMessageStatusSendingFailed);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (GotyeListener listener : mListeners) {
                    if (listener instanceof ChatListener) {
                        ((ChatListener) listener).onSendMessage(CODE_NETWORK_DISCONNECTED, message);
                    }
                }
            }
        });
        return CODE_OK;
    }
}
