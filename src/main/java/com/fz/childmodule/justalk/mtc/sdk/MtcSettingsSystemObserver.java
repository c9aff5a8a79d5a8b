package com.fz.childmodule.justalk.mtc.sdk;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/**
 * Watches one system setting (Settings.System) and tells its callback when it changes.
 */
public class MtcSettingsSystemObserver extends ContentObserver {

    public interface Callback {
        /** The watched setting changed. */
        void onSettingsChanged(MtcSettingsSystemObserver observer);
    }

    private WeakReference<Callback> callbackRef;
    private boolean registered;

    /** Changes are reported on the given handler's thread (or any thread when it is null). */
    public MtcSettingsSystemObserver(Handler handler) {
        super(handler);
    }

    public void setCallback(Callback callback) {
        this.callbackRef = (callback == null ? null : new WeakReference<Callback>(callback));
    }

    /** Starts watching the Settings.System entry of the given name. */
    public void register(ContentResolver resolver, String name) {
        if (registered) {
            resolver.unregisterContentObserver(this);
        }
        Uri uri = Settings.System.getUriFor(name);
        resolver.registerContentObserver(uri, false, this);
        registered = true;
    }

    public void unregister(ContentResolver resolver) {
        if (registered) {
            resolver.unregisterContentObserver(this);
            registered = false;
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        Callback callback = (callbackRef != null ? callbackRef.get() : null);
        if (callback != null) {
            callback.onSettingsChanged(this);
        }
    }
}
