/*
 * Fronts FZAudioPlaysevice for the rest of the app through a lazily created singleton. Requests go
 * through getService, which starts and binds the service when it is not bound. Binding completes
 * later in onServiceConnected, so listeners added meanwhile wait in pendingListeners and the
 * latest play request waits in pendingAudio, pendingList and pendingFrom. On connection the
 * listeners are handed over first and the queued play then starts. pause, resume, seekTo and
 * getPlayTime act only on an already bound service and otherwise do nothing or return defaults.
 */
package com.fz.lib.media.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.utils.FZMediaLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZAudioPlayManager {

    public static FZAudioPlayManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Object lock = new Object();
    /**
     * Set from the binder in onServiceConnected and cleared on disconnect; null means unbound, and
     * most methods check it directly instead of binding.
     */
    public FZAudioPlaysevice service;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (PatchProxy.proxy(new Object[]{name, service}, this, changeQuickRedirect, false, 29683, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
                return;
            }
            FZMediaLog.d(ServiceConnection.class.getSimpleName(), "onServiceConnected");
            try {
                // A binder that is not an AudioBinder throws here; the exception is only printed
                // and service stays null.
                FZAudioPlaysevice.AudioBinder binder = (FZAudioPlaysevice.AudioBinder) service;
                FZAudioPlayManager.this.service = binder.getService();
                // Listeners go in before playPending so they are already registered when the
                // queued playback starts.
                attachPendingListeners();
                playPending();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The next getService call after a disconnect starts and binds again.
            FZAudioPlayManager.this.service = null;
        }
    };


    public static FZAudioPlayManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29660, new Class[0], FZAudioPlayManager.class);
        if (result.isSupported) {
            return (FZAudioPlayManager) result.result;
        }

        if (instance == null) {
            synchronized (lock) {
                // Checked again under lock so two threads that both pass the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new FZAudioPlayManager();
                }
            }
        }
        return instance;
    }

    public FZAudioPlaysevice getService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29682, new Class[0], FZAudioPlaysevice.class);
        if (result.isSupported) {
            return (FZAudioPlaysevice) result.result;
        }

        // The connection arrives later through onServiceConnected, so until then this returns null
        // and callers queue or drop their request.
        if (service == null) {
            bindService();
        }
        return service;
    }

    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29673, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (service == null) {
            return false;
        }
        return service.isPlaying();
    }

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29668, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (service != null)
            service.pause();
    }

    public void bindService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29674, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setClass(FZMediaSDK.getInstance().application, FZAudioPlaysevice.class);
            // Starting the service before binding keeps it running after an unbind. Any exception
            // here, including the one a null application causes, is swallowed, and service stays
            // null.
            FZMediaSDK.getInstance().application.startService(intent);
            FZMediaSDK.getInstance().application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
        }
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29669, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clearing pendingAudio keeps a queued request from starting once the bind completes.
        pendingAudio = null;
        if (service != null) {
            service.stop();
        }
    }

    /** Listeners added before the service was bound; they are handed over once it is. */
    public final java.util.List<FZAudioPlaysevice.AudioPlayListener> pendingListeners = new java.util.ArrayList<>();

    /** A play request made before the service was bound; it is started once it is. */
    private FZIAudio pendingAudio;
    private java.util.List<? extends FZIAudio> pendingList;
    private int pendingFrom;

    private void playPending() {
        if (pendingAudio != null && service != null) {
            FZIAudio audio = pendingAudio;
            // Cleared before play so the queued request runs only once.
            pendingAudio = null;
            play(audio, pendingList, pendingFrom);
        }
    }

    final void attachPendingListeners() {
        if (service != null) {
            for (FZAudioPlaysevice.AudioPlayListener listener : pendingListeners) {
                // Skips listeners the service already holds so none is added twice; the queue is
                // emptied after the handover.
                if (!service.listeners.contains(listener)) {
                    service.listeners.add(listener);
                }
            }
            pendingListeners.clear();
        }
    }

    public void addListener(FZAudioPlaysevice.AudioPlayListener listener) {
        if (listener == null) {
            return;
        }
        // getService may start a bind; until it completes the listener is queued, with duplicates
        // skipped.
        FZAudioPlaysevice s = getService();
        if (s != null) {
            if (!s.listeners.contains(listener)) {
                s.listeners.add(listener);
            }
        } else if (!pendingListeners.contains(listener)) {
            pendingListeners.add(listener);
        }
    }

    public void removeListener(FZAudioPlaysevice.AudioPlayListener listener) {
        // Removed from both lists so that a queued listener is not attached later.
        pendingListeners.remove(listener);
        if (service != null) {
            service.listeners.remove(listener);
        }
    }

    /** Plays audio out of list (the play list for next/previous), from position from (ms). */
    public void play(FZIAudio audio, java.util.List<? extends FZIAudio> list, int from) {
        // getService runs before the null check, so even a null audio starts a bind. While unbound
        // only the latest request is kept, each call overwriting the last.
        FZAudioPlaysevice s = getService();
        if (audio == null) {
            return;
        }
        if (s == null) {
            pendingAudio = audio;
            pendingList = list;
            pendingFrom = from;
            return;
        }
        // The service gets its own copy of list, so later edits by the caller do not change the
        // play list.
        s.playList = new java.util.ArrayList<FZIAudio>(list);
        s.currentAudio = audio;
        s.startPlayback(from);
    }

    public void resume() {
        if (service != null && service.player != null) {
            service.resume();
        }
    }

    /** Pauses when playing, otherwise resumes. */
    public void toggle() {
        // When unbound, isPlaying is false and resume does nothing, so toggle has no effect.
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    /** Seeks to progress out of max along the current audio. */
    public void seekTo(int progress, int max) {
        if (service == null || service.player == null || max <= 0) {
            return;
        }
        // Scaled in long so duration * progress cannot overflow int: 240000 ms at progress 10000
        // of max 10000 gives 2.4e9 before dividing, past the int limit, and lands on 240000.
        // Progress 50 of 100 seeks to 120000.
        int duration = service.player.getDuration();
        service.player.seekTo((int) ((long) duration * progress / max));
    }

    /** The loop mode: 200 repeats the one audio, 201 plays the list in order, others shuffle. */
    public void setPlayType(int playType) {
        // The mode is stored as given; when the service is not yet bound it is dropped rather than
        // queued, though the call starts a bind.
        FZAudioPlaysevice s = getService();
        if (s != null) {
            s.playMode = playType;
        }
    }

    public FZIAudio getCurrentAudio() {
        return service == null ? null : service.currentAudio;
    }

    /** Seconds listened, counted in 5-second steps while playing. */
    public int getPlayTime() {
        // Returns 0 while unbound.
        return service == null ? 0 : service.getPlayTime();
    }

    public void resetPlayTime() {
        if (service != null && service.preferences != null) {
            // Only a bound service's play_time counter is zeroed; apply writes it in the
            // background.
            service.preferences.edit().putInt("play_time", 0).apply();
        }
    }
}
