/*
 * Turns raw sensor angles into four rotation steps and reports each change to a weakly held
 * callback. After a change, a new angle is applied only after it holds for 500 ms. enable() reads
 * the display rotation and the auto-rotate setting and registers a settings observer that keeps
 * autoRotate current; disable() undoes both. A shared static Handler delivers the delayed
 * messages: what 1 applies a pending rotation and what 2 ends the settling period.
 */
package com.fz.childmodule.justalk.mtc.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * 系统方向改变监视
 */
public class MtcOrientationListener extends OrientationEventListener  implements MtcSettingsSystemObserver.Callback {
    public interface Callback {
        /**
         * 方向改变
         * @param rotation
         *        当前方向
         * @param preRotation
         *        改变前方向
         */
        void onRotationChanged(int rotation, int preRotation);
    };

    /**
     * Uses the same 0 to 3 steps as Display.getRotation, since enable() seeds it from there.
     */
    public int rotation;
    /** 自动旋转是否可用 */
    private int autoRotate;

    private Context context;
    private MtcSettingsSystemObserver settingsObserver;
    private WeakReference<Callback> callbackRef;
    /** 等待改变的方向 */
    private int pendingRotation;
    /** 是否在改变中 */
    private boolean settling = false;

    /**
     * Static, so it binds to the looper of the thread that loads the class. Each message carries
     * its listener in obj, which keeps that listener reachable until the message runs.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 1: {
                    MtcOrientationListener listener = (MtcOrientationListener)msg.obj;
                    listener.applyRotation(msg.arg1);
                } break;

                case 2: {
                    MtcOrientationListener listener = (MtcOrientationListener)msg.obj;
                    listener.clearSettling();
                } break;
            }
        }
    };

    public MtcOrientationListener(Context context, Handler observerHandler)
    {
        super(context);

        this.context = context;
        this.settingsObserver = new MtcSettingsSystemObserver(observerHandler);
        this.settingsObserver.setCallback(this);
    }

    private void clearSettling() {
        this.settling = false;
    }

    @Override
    public void disable() {
        super.disable();

        ContentResolver resolver = this.context.getContentResolver();
        this.settingsObserver.unregister(resolver);
    }

    @Override
    public void enable() {
        // rotation is seeded from the display so the first sensor reading is compared with the
        // real screen state. autoRotate is read before super.enable() starts sensor callbacks.
        WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
        this.rotation = wm.getDefaultDisplay().getRotation();

        ContentResolver resolver = this.context.getContentResolver();
        try {
            this.autoRotate = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION);
        } catch (SettingNotFoundException e) {
            // 默认可用
            this.autoRotate = 1;
            e.printStackTrace();
        }
        this.settingsObserver.register(resolver, Settings.System.ACCELEROMETER_ROTATION);

        super.enable();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (this.autoRotate == 0) { // 未启用自动旋转
            return;
        }

        Callback callback = getCallback();
        if (callback == null) {
            return;
        }

        // Angles below 45 or from 315 up stay 0, including -1, which the listener reports when the
        // device lies flat. Example: 100 gives 1, 200 gives 2, 300 gives 3.
        int rotation = 0;

        if (orientation >= 45 && orientation < 135) { // 横屏
            rotation = 1;
        } else if (orientation >= 135 && orientation < 225) { // 反向竖屏
            rotation = 2;
        } else if (orientation >= 225 && orientation < 315) { // 反向横屏
            rotation = 3;
        }

        // While settling, a new angle cancels any queued apply or clear and schedules an apply of
        // that angle 500 ms later; a repeat of pendingRotation leaves the queue alone. Example: 1
        // is read, then 0 after 200 ms; pending becomes 0, and applyRotation(0) later finds no
        // change and ends settling.
        if (this.settling) {
            if (rotation != this.pendingRotation) {
                handler.removeMessages(2);
                handler.removeMessages(1);

                this.pendingRotation = rotation;
                Message msg = Message.obtain(handler);
                msg.what = 1;
                msg.obj = this;
                msg.arg1 = rotation;
                handler.sendMessageDelayed(msg, 500L);
            }
        } else {
            applyRotation(rotation);
        }
    }

    public void setCallback(Callback callback) {
        this.callbackRef = (callback == null ? null : new WeakReference<Callback>(callback));
    }

    public Callback getCallback() {
        return (callbackRef != null ? callbackRef.get() : null);
    }

    @Override
    public void onSettingsChanged(MtcSettingsSystemObserver observer) {
        ContentResolver resolver = this.context.getContentResolver();
        try {
            this.autoRotate = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION);
        } catch (SettingNotFoundException e) {
            // 默认可用
            this.autoRotate = 1;
            e.printStackTrace();
        }
    }

    /**
     * Called directly when not settling, or from message 1. A changed rotation notifies the
     * callback and opens a 500 ms settling window that message 2 closes; an unchanged one ends
     * settling at once.
     */
    private void applyRotation(int rotation) {
        int pre = this.rotation;

        if (pre != rotation) {
            // 新旋转
            this.rotation = rotation;

            Callback callback = getCallback();
            if (callback != null)
                callback.onRotationChanged(rotation, pre);

            this.settling = true;
            this.pendingRotation = rotation;

            Message msg = Message.obtain(handler);
            msg.what = 2;
            msg.obj = this;

            // 延时500毫秒后方向已固化
            handler.sendMessageDelayed(msg, 500L);
        } else {
            // 旋转方向没有改变，不需要调整
            this.settling = false;
        }
    }
}
