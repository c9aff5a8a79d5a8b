/*
 * Relays a broadcast about a new message to a listener. onReceive acts only on the "action.newMsg"
 * action, and only when both the handler and the listener are set. It reads the "newMsgType"
 * extra, which defaults to -1 when absent, and hands it straight to onMessageType. It then posts
 * the same listener as a Runnable to the application's Handler, so the listener's run() executes
 * later on that Handler's thread.
 */
package com.prilavex.child.peiyin.activity.space.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.util.Logger;

public class NewMessageReceiver extends BroadcastReceiver {
    private Handler handler;
    private MessageTypeListener listener;

    public NewMessageReceiver() {
        this.handler = IShowDubbingApplication.getInstance().getHandler();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.log("NewMessageReceiver", "onReceive action:" + action);
        if (action.equals("action.newMsg") && this.handler != null && this.listener != null) {
            int msgType = intent.getIntExtra("newMsgType", -1);
            Logger.log("NewMessageReceiver", "onReceive,msgType:" + msgType);
            listener.onMessageType(msgType);
            handler.post(listener);
        }
    }

    public interface MessageTypeListener extends Runnable {
        void onMessageType(int i);
    }
}
