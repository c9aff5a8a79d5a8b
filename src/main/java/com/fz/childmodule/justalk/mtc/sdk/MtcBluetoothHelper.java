/*
 * Concrete MtcBluetooth that keeps parallel lists of connected device names and addresses and
 * notifies a weakly held Callback whenever they change. It also remembers the last speakerphone
 * choice, so that choice is applied again when Bluetooth audio drops.
 */
package com.fz.childmodule.justalk.mtc.sdk;

import android.content.Context;
import android.media.AudioManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MtcBluetoothHelper extends MtcBluetooth {

    public interface Callback {
        /** 蓝牙设备已更改 */
        void onDevicesChanged();
    };

    /** 已经找到的设备名称 */
    public ArrayList<String> deviceNames = new ArrayList<String>();
    /** 已经找到的设备地址 */
    public ArrayList<String> deviceAddresses = new ArrayList<String>();

    private WeakReference<Callback> callbackRef;
    private boolean speakerphoneOn = false;

    /** app上下文 */
    protected Context appContext;

    public MtcBluetoothHelper(Context context) {
        super(context);

        this.appContext = context;
    }

    public void setCallback(Callback callback) {
        // Held weakly so the helper does not keep the caller alive; once it is collected,
        // getCallback returns null and notifications are skipped.
        this.callbackRef = (callback == null ? null : new WeakReference<Callback>(callback));
    }

    @Override
    public void onDeviceConnected(String address, String name) {
        // Address and name are appended together, so one index refers to both lists; no duplicate
        // check is made here.
        this.deviceAddresses.add(address);
        this.deviceNames.add(name);

        Callback callback = getCallback();

        if (callback == null) {
            return;
        }

        callback.onDevicesChanged();
    }

    @Override
    public void onDeviceDisconnected(String address) {
        // The index found in deviceAddresses is removed from both lists, keeping them aligned.
        int position = this.deviceAddresses.indexOf(address);
        this.deviceAddresses.remove(position);
        this.deviceNames.remove(position);

        Callback callback = getCallback();

        if (callback == null) {
            return;
        }

        callback.onDevicesChanged();
    }

    @Override
    public void onAudioConnected() {
        this.speakerphoneOn = false;
    }

    @Override
    public void onAudioDisconnected() {
        AudioManager audioManager = (AudioManager)appContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(this.speakerphoneOn);
    }

    public Callback getCallback() {
        Callback callback = (callbackRef != null ?
                             callbackRef.get() :
                             null);

        return callback;
    }

    public int getDeviceCount() {
        int num = deviceNames.size();

        return num;
    }

    /**
     * 断开蓝牙耳机并设置扬声器开关
     * @return 是否有蓝牙耳机连接被断开
     */
    public boolean enableSpeakerphone(boolean enable) {
        // The headset is disconnected first, then the speaker is set, and the choice is stored for
        // onAudioDisconnected to apply again.
        boolean result = super.disconnectHeadset();

        AudioManager audioManager = (AudioManager)appContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(enable);

        this.speakerphoneOn = enable;

        return result;
    }
}
