package com.fz.childmodule.studypark.utils;

import android.media.SoundPool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc:音效服务类
 */
public class SoundHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile SoundHelper instance;

    public static SoundHelper getInstance() {
        // When an installed patch handles this call, its result replaces the lazy singleton below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25357, new Class[0], SoundHelper.class);
        if (proxy.isSupported) {
            return (SoundHelper) proxy.result;
        }
        // Double-checked locking; the volatile field keeps a second thread from seeing a
        // half-built instance.
        if (instance == null) {
            synchronized (SoundHelper.class) {
                if (instance == null) {
                    instance = new SoundHelper();
                }
            }
        }
        return instance;
    }

    public SoundPool soundPool;

    public int firstSoundId;
    public int secondSoundId;
    public int loadedSoundId;

    public int playingSoundId;


    /**
     * soundPool must be assigned and firstSoundId loaded before this call, or play throws on null
     * or plays nothing.
     */
    public void playFirstSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Recorded before play so playingSoundId names the last requested sound even if play
        // fails.
        playingSoundId = firstSoundId;
        soundPool.play(firstSoundId, 1, 1, 0, 0, 1);
    }

    public void playSecondSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playingSoundId = secondSoundId;
        soundPool.play(secondSoundId, 1, 1, 0, 0, 1);
    }

}
