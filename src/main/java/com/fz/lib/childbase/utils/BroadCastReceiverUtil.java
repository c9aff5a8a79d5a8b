/*
 * Static helpers that route app-internal broadcasts through one shared LocalBroadcastManager. The
 * manager is created lazily: init sets it, and each register, send and unregister method calls
 * init first while it is still null, so callers need not call init themselves. registerReceiver
 * wraps a listener in a CustomBroadcastReceiver and returns that receiver, which is the object to
 * pass to unregisterReceiver. The send helpers differ only in how they build the intent: action
 * only, action with a bundle's extras, a Serializable under a key, a bundle under a key, or an
 * intent the caller made.
 */
package com.fz.lib.childbase.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Deprecated
public class BroadCastReceiverUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until init runs; once set, every later call reuses it.
     */
    public static LocalBroadcastManager localBroadcastManager;

    /**
     * An adapter from BroadcastReceiver to OnReceiveBroadcast. With a null listener it drops each
     * broadcast it receives.
     */
    public static class CustomBroadcastReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        public OnReceiveBroadcast listener;

        public CustomBroadcastReceiver(OnReceiveBroadcast onReceiveBroadcast) {
            this.listener = onReceiveBroadcast;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 27968, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported || this.listener == null) {
                return;
            }
            this.listener.onBroadcast(context, intent);
        }
    }

    public interface OnReceiveBroadcast {
        void onBroadcast(Context context, Intent intent);
    }

    public static void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 27956, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The send and unregister methods pass the application context here, while
        // registerReceiver passes the caller's context as it is.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public static BroadcastReceiver registerReceiver(Context context, String[] actions, OnReceiveBroadcast onReceiveBroadcast) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, actions, onReceiveBroadcast}, null, changeQuickRedirect, true, 27957, new Class[]{Context.class, String[].class, OnReceiveBroadcast.class}, BroadcastReceiver.class);
        if (proxy.isSupported) {
            return (BroadcastReceiver) proxy.result;
        }
        CustomBroadcastReceiver customBroadcastReceiver = new CustomBroadcastReceiver(onReceiveBroadcast);
        IntentFilter intentFilter = new IntentFilter();
        // A null actions array throws here, before anything is registered.
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        if (localBroadcastManager == null) {
            init(context);
        }
        localBroadcastManager.registerReceiver(customBroadcastReceiver, intentFilter);
        return customBroadcastReceiver;
    }

    public static void sendBroadcast(Context context, String action) {
        // A null context returns without sending anything.
        if (PatchProxy.proxy(new Object[]{context, action}, null, changeQuickRedirect, true, 27958, new Class[]{Context.class, String.class}, Void.TYPE).isSupported || context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        if (localBroadcastManager == null) {
            init(context.getApplicationContext());
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void sendBroadcastWithExtras(Context context, String action, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, action, bundle}, null, changeQuickRedirect, true, 27959, new Class[]{Context.class, String.class, Bundle.class}, Void.TYPE).isSupported || context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        // putExtras copies the bundle's entries to the top level of the intent. sendBroadCast
        // instead nests the whole bundle under one key.
        intent.putExtras(bundle);
        if (localBroadcastManager == null) {
            init(context.getApplicationContext());
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void sendIntent(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, null, changeQuickRedirect, true, 27966, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The context is read only while the manager is still null, to get its application
        // context.
        if (localBroadcastManager == null) {
            init(context.getApplicationContext());
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void sendSerializable(Context context, String action, String key, Serializable serializable) {
        if (PatchProxy.proxy(new Object[]{context, action, key, serializable}, null, changeQuickRedirect, true, 27961, new Class[]{Context.class, String.class, String.class, Serializable.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // The value is stored as a Serializable extra, and receivers read it back with the same
        // key.
        intent.putExtra(key, serializable);
        intent.setAction(action);
        if (localBroadcastManager == null) {
            init(context.getApplicationContext());
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Sends the action with the value under key (the same as {@link #sendSerializable}).
     */
    public static void sendBroadcastWithExtra(Context context, String action, String key, Serializable value) {
        sendSerializable(context, action, key, value);
    }

    /**
     * Sends the action with the bundle under key.
     */
    public static void sendBroadCast(Context context, String action, String key, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        // The bundle is nested under key, so receivers get it with getBundleExtra(key) rather than
        // as top-level extras.
        intent.putExtra(key, bundle);
        // Delivery goes through sendIntent, which creates the manager if it is still missing.
        sendIntent(context, intent);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        // A null context or a null receiver returns without doing anything.
        if (PatchProxy.proxy(new Object[]{context, broadcastReceiver}, null, changeQuickRedirect, true, 27967, new Class[]{Context.class, BroadcastReceiver.class}, Void.TYPE).isSupported || context == null || broadcastReceiver == null) {
            return;
        }
        if (localBroadcastManager == null) {
            init(context.getApplicationContext());
        }
        // This should be the receiver that registerReceiver returned, since that is the object
        // registered with the manager.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }
}
