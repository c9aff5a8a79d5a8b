/*
 * Receives wired headset plug broadcasts, records the latest state in plugged and passes it to a
 * weakly held callback. register and unregister must use the same context. Once the callback has
 * been collected, the next event unregisters the receiver.
 */
package com.fz.childmodule.justalk.mtc.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

public class MtcHeadsetPlugReceiver extends BroadcastReceiver {
    public interface Callback {
        /**
         * 插入状态改变
         * @param plug 耳机是否已插入
         */
        public void onPlugChanged(boolean plug);
    }

    /** 保存当前耳机插入状态 */
    public boolean plugged;

    private WeakReference<Callback> callbackRef;


    public void setCallback(Callback callback) {
        this.callbackRef = (callback == null ? null : new WeakReference<Callback>(callback));
    }

    public void unregister(Context context) {
        try {
            // unregisterReceiver throws for a receiver that is not registered, so a second
            // unregister, or the self-unregister in onReceive, is swallowed here.
            context.unregisterReceiver(this);
        } catch (Exception e) {
            //不处理
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Callback callback = getCallback();
        if (callback == null) {
            unregister(context);
            return;
        }

        // A missing extra defaults to 0 and so counts as unplugged.
        int state = intent.getIntExtra("state", 0); //插入状态，1为已插入，0为拔出
        this.plugged = (state == 1);
        callback.onPlugChanged(this.plugged);
    }

    public Callback getCallback() {
        return (callbackRef != null ? callbackRef.get() : null);
    }

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        context.registerReceiver(this, intentFilter);
    }
}
