package com.welvonor.publicutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Registers for, sends and stops in-app broadcasts by action name.
 */
public class BroadcastUtils {

    /** Receives the broadcasts a registration asked for. */
    public interface BroadcastListener {
        void onReceive(Context context, Intent intent);
    }

    /** Starts receiving the actions; keep the returned receiver to unregister it. */
    public static BroadcastReceiver register(Context context, String[] actions, BroadcastListener listener) {
        return LocalBroadcasts.register(context, actions, listener == null ? null : listener::onReceive);
    }

    public static BroadcastReceiver registerReceiver(Context context, String[] actions, BroadcastListener listener) {
        return register(context, actions, listener);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        LocalBroadcasts.unregister(context, receiver);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        unregister(context, receiver);
    }

    public static void sendBroadcast(Context context, String action) {
        LocalBroadcasts.send(context, new Intent(action));
    }

    /** Sends the action with the bundle's extras. */
    public static void sendBroadcast(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcasts.send(context, intent);
    }

    public static void sendBroadcast(Context context, String action, String key, Object value) {
        LocalBroadcasts.send(context, LocalBroadcasts.intent(action, key, value));
    }

    public static void send(Context context, String action) {
        sendBroadcast(context, action);
    }

    public static void send(Context context, String action, Bundle extras) {
        sendBroadcast(context, action, extras);
    }
}
