package com.welvonor.publicutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registers for, sends and stops in-app broadcasts by action name.
 */
public class BroadCastReceiverUtil {

    /** Receives the broadcasts a registration asked for. */
    public interface OnReceiveBroadcast {
        void onReceive(Context context, Intent intent);
    }

    /** Starts receiving the actions; keep the returned receiver to unregister it. */
    public static BroadcastReceiver registerBroadcastReceiver(Context context, String[] actions, final OnReceiveBroadcast listener) {
        return LocalBroadcasts.register(context, actions, listener == null ? null : listener::onReceive);
    }

    public static void unRegisterBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcasts.unregister(context, receiver);
    }

    public static void sendBroadcast(Context context, String action) {
        LocalBroadcasts.send(context, new Intent(action));
    }

    /** Sends the action with one extra, value stored under key by its type. */
    public static void sendBroadcast(Context context, String action, String key, Object value) {
        LocalBroadcasts.send(context, LocalBroadcasts.intent(action, key, value));
    }
}
