/*
 * Plays short feedback sounds for lesson tests from one shared SoundPool. getInstance hands out a
 * single lazily created object. init must run first to build the pool and load three clips, and
 * the play methods then start one of them. release drops the pool so a later init rebuilds it.
 * Each play call records in playingSoundId which clip it asked for.
 */
package com.fz.childmodule.studypark.utils;

import android.content.Context;
import android.media.SoundPool;

import com.fz.childmodule.studypark.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc:音效服务类
 */
public class SoundHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    public static volatile SoundHelper instance;

    public static SoundHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25357, new Class[0], SoundHelper.class);
        if (proxy.isSupported) {
            return (SoundHelper) proxy.result;
        }
        // Checked again inside the lock because another thread may have created the object between
        // the two checks.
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

    /**
     * Holds the sound ID last passed to play, not the stream ID that play returns (that one is
     * discarded).
     */
    public int playingSoundId;


    /**
     * Precondition: init has run and release has not run since, because soundPool is used without
     * a null check here and in playSecondSound.
     */
    public void playFirstSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playingSoundId = firstSoundId;
        // Full volume on both channels, priority 0, no looping (loop 0), normal rate 1.
        soundPool.play(firstSoundId, 1, 1, 0, 0, 1);
    }

    public void playSecondSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playingSoundId = secondSoundId;
        soundPool.play(secondSoundId, 1, 1, 0, 0, 1);
    }

    /**
     * Loads the sounds of the lesson test: the passed and failed sounds of follow-up reading
     * (also the right and wrong answer sounds) and the finish sound.
     */
    public void init(Context context) {
        // A second init is a no-op, so the clips are not loaded twice and their IDs stay stable.
        if (soundPool != null) {
            return;
        }
        // At most two clips sound at once. SoundPool loads asynchronously, so a play right after
        // init may stay silent until loading completes.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        firstSoundId = soundPool.load(context, R.raw.stage_correct, 1);
        secondSoundId = soundPool.load(context, R.raw.stage_error, 1);
        loadedSoundId = soundPool.load(context, R.raw.level_test_finish_by_self, 1);
    }

    public void playCorrectSound() {
        playFirstSound();
    }

    public void playErrorSound() {
        playSecondSound();
    }

    /**
     * The sound of a finished lesson test.
     */
    public void playFinishSound() {
        // Unlike the other play methods, this one silently does nothing before init or after
        // release.
        if (soundPool == null) {
            return;
        }
        playingSoundId = loadedSoundId;
        soundPool.play(loadedSoundId, 1, 1, 0, 0, 1);
    }

    /**
     * Frees the sounds; init loads them again.
     */
    public void release() {
        if (soundPool != null) {
            soundPool.release();
            // Cleared so that init builds a new pool. That init assigns fresh sound IDs.
            soundPool = null;
        }
    }
}
