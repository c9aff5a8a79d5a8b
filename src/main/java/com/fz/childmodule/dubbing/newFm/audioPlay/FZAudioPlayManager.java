/*
 * Gives the app one lazily created manager that fronts a bound Android playback service,
 * FZAudioPlaysevice. Play, pause, resume, toggle, seek and query calls each go through
 * getService(), which starts and binds the service when no reference is held. Until
 * onServiceConnected stores the binder's service, those calls find null and do nothing. Listeners
 * added in that window are kept in listeners and moved into the service's audioPlayListeners on
 * connect. Every method first asks Robust's PatchProxy whether an installed redirect handles it,
 * and returns early when one does.
 */
package com.fz.childmodule.dubbing.newFm.audioPlay;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.data.greendao.FZDubbingDBManager;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZAudioPlayManager {
    /**
     * Redirect that each PatchProxy.proxy call in this class consults, paired with a per-method
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared manager, set on first call to getInstance.
     */
    public static FZAudioPlayManager  instance;

    public static final Object      lock = new Object();
    public FZAudioPlaysevice service;

    public static FZAudioPlayManager getInstance() {
        // When a redirect reports isSupported, its result is returned instead of the local
        // singleton.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4356, new Class[0], FZAudioPlayManager.class);
        if (result.isSupported) {
            return (FZAudioPlayManager) result.result;
        }
        if (instance == null) {
            synchronized (lock) {
                // Checked again under the lock so two threads that both pass the outer check
                // create only one manager.
                if (instance == null) {
                    instance = new FZAudioPlayManager();
                }
            }
        }
        return instance;
    }

    public void play(final FZIAudio fzIAudio, final List<FZIAudio> list) {
        if (PatchProxy.proxy(new Object[]{fzIAudio, list}, this, changeQuickRedirect, false, 4357, new Class[]{FZIAudio.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no service yet, getService only starts a bind and this play request is dropped, not
        // queued.
        if (getService() != null) {
            // A second proxy call against the service's redirect guards the service-side steps;
            // when it is supported, none of the four steps below run.
            if (!PatchProxy.proxy(new Object[]{fzIAudio, list}, this.service, FZAudioPlaysevice.changeQuickRedirect, false, 4382, new Class[]{FZIAudio.class, List.class}, Void.TYPE).isSupported) {
                // Stores the caller's list reference itself, so later changes the caller makes to
                // that list are visible to the service.
                this.service.audioList = list;
                this.service.currentAudio = fzIAudio;
                this.service.saveRecord(fzIAudio, false);
                this.service.startPlayback();
            }
        }

    }

    public void removeListener(FZAudioPlaysevice.AudioPlayListener audioPlayListener) {
        if (PatchProxy.proxy(new Object[]{audioPlayListener}, this, changeQuickRedirect, false, 4365, new Class[]{FZAudioPlaysevice.AudioPlayListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getService() != null) {
            // With a service held, the listener is removed only from the service's list; the
            // pending list is consulted only when getService returns null.
            if (!PatchProxy.proxy(new Object[]{audioPlayListener}, this.service, FZAudioPlaysevice.changeQuickRedirect, false, 4391, new Class[]{FZAudioPlaysevice.AudioPlayListener.class}, Void.TYPE).isSupported) {
                this.service.audioPlayListeners.remove(audioPlayListener);
                return;
            } else {
                return;
            }
        }
        this.listeners.remove(audioPlayListener);
    }

    public void pause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4361, new Class[0], Void.TYPE).isSupported && getService() != null) {
            this.service.pause();
        }
    }

    /**
     * Reads the field directly rather than through getService, so it never starts a bind, and it
     * swallows any exception thrown by pause.
     */
    public void pauseSafely() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4362, new Class[0], Void.TYPE).isSupported) {
            try {
                if (this.service != null) {
                    this.service.pause();
                }
            } catch (Exception e) {
            }
        }
    }

    public FZFmAudioRecord queryLastPlayedAudio() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4366, new Class[0], FZFmAudioRecord.class);
        if (result.isSupported) {
            return (FZFmAudioRecord) result.result;
        }
        // Reads the last record from the database, so it works whether or not a service is bound.
        FZFmAudioRecord queryLastPlayAudio = FZDubbingDBManager.queryLastPlayAudio();
        return queryLastPlayAudio;
    }

    public void resume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4360, new Class[0], Void.TYPE).isSupported) {
            if (getService() != null) {
                this.service.resume();
            }
        }
    }

    public void startAndBindService() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4370, new Class[0], Void.TYPE).isSupported) {
            try {
                Intent intent = new Intent();
                intent.setClass(DubApplication.getInstance().context, FZAudioPlaysevice.class);
                // The service is started before it is bound, so under Android rules it keeps
                // running after this connection unbinds.
                DubApplication.getInstance().context.startService(intent);
                // Flag 1 is Context.BIND_AUTO_CREATE; any exception is swallowed, leaving service
                // null so the next getService call tries again.
                DubApplication.getInstance().context.bindService(intent, this.serviceConnection, 1);
            } catch (Exception e) {
            }
        }
    }

    public void togglePlayPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4359, new Class[0], Void.TYPE).isSupported && getService() != null) {
            if (!PatchProxy.proxy(new Object[0], this.service, FZAudioPlaysevice.changeQuickRedirect, false, 4384, new Class[0], Void.TYPE).isSupported) {
                // Chooses pause or resume from the player's current state, so repeated calls
                // alternate between the two.
                if (this.service.player.isPlaying()) {
                    this.service.pause();
                } else {
                    this.service.resume();
                }
            }
        }
    }

    /**
     * Listeners registered while no service was held; drained into the service and cleared on
     * connect.
     */
    public List<FZAudioPlaysevice.AudioPlayListener> listeners = new ArrayList<>();

    public ServiceConnection serviceConnection = new ServiceConnection() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (PatchProxy.proxy(new Object[]{componentName, iBinder}, this, changeQuickRedirect, false, 4374, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
                return;
            }
            FZLogger.debug(ServiceConnection.class.getSimpleName(), "onServiceConnected");
            try {
                // If the binder is not an AudioBinder, the cast throws, the exception is
                // swallowed, and the queued listeners stay pending.
                FZAudioPlayManager.this.service = ((FZAudioPlaysevice.AudioBinder) iBinder).getService();
                FZAudioPlaysevice service = FZAudioPlayManager.this.service;
                List<FZAudioPlaysevice.AudioPlayListener> list = FZAudioPlayManager.this.listeners;
                if (!PatchProxy.proxy(new Object[]{list}, service, FZAudioPlaysevice.changeQuickRedirect, false, 4390, new Class[]{List.class}, Void.TYPE).isSupported) {
                    // Copies the queued listeners into the service; this step is skipped if the
                    // service's redirect handles it, yet the queue is still cleared below.
                    service.audioPlayListeners.addAll(list);
                }
                // Cleared after the copy so a later reconnect does not add the same listeners a
                // second time.
                FZAudioPlayManager.this.listeners.clear();
            } catch (Exception e) {

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (!PatchProxy.proxy(new Object[]{componentName}, this, changeQuickRedirect, false, 4373, new Class[]{ComponentName.class}, Void.TYPE).isSupported) {
                // Dropping the reference makes the next getService call start and bind the service
                // again.
                FZAudioPlayManager.this.service = null;
            }
        }
    };

    /**
     * Seeks to the fraction progress / max of the duration, e.g. 30 of 120 on a 200000 ms track seeks to
     * 50000 ms. Float division avoids integer truncation; max of zero gives infinity or NaN before
     * the int cast.
     */
    public void seekTo(int progress, int max) {
        if (!PatchProxy.proxy(new Object[]{new Integer(progress), new Integer(max)}, this, changeQuickRedirect, false, 4363, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && getService() != null) {
            if (!PatchProxy.proxy(new Object[]{new Integer(progress), new Integer(max)}, this.service, FZAudioPlaysevice.changeQuickRedirect, false, 4387, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && this.service.player != null) {
                // Example: progress 1, max 4 on a 60000 ms track gives 0.25 × 60000 = 15000 ms.
                this.service.player.seekTo((int) ((((float) progress) / ((float) max)) * this.service.player.getDuration()));
            }
        }
    }

    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4368, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (getService() == null) {
            return false;
        } else {
            return this.service.isPlaying();
        }
    }

    public FZAudioPlaysevice getService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4372, new Class[0], FZAudioPlaysevice.class);
        if (result.isSupported) {
            return (FZAudioPlaysevice) result.result;
        }
        // Stays null until onServiceConnected runs, so every call in that window sends another
        // start and bind request.
        if (this.service == null) {
            startAndBindService();
        }
        // May still be null here, because binding completes later through serviceConnection.
        return this.service;
    }

    public void addListener(FZAudioPlaysevice.AudioPlayListener audioPlayListener) {
        if (!PatchProxy.proxy(new Object[]{audioPlayListener}, this, changeQuickRedirect, false, 4364, new Class[]{FZAudioPlaysevice.AudioPlayListener.class}, Void.TYPE).isSupported) {
            // No service yet: the listener is queued and handed to the service when it connects.
            if (getService() == null) {
                this.listeners.add(audioPlayListener);
                return;
            }
            if (!PatchProxy.proxy(new Object[]{audioPlayListener}, this.service, FZAudioPlaysevice.changeQuickRedirect, false, 4389, new Class[]{FZAudioPlaysevice.AudioPlayListener.class}, Void.TYPE).isSupported) {
                // With a service held, the listener goes straight into the service's list and is
                // not queued.
                this.service.audioPlayListeners.add(audioPlayListener);
            }
        }
    }
}
