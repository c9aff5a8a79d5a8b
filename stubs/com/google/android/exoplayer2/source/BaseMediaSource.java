// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// The base of the URI sources: keeps the event listeners and tells them when the player starts
// reading (when android.media.MediaPlayer has prepared the URI).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSource {
    private static final class ListenerAndHandler {
        final Handler handler;
        final MediaSourceEventListener listener;

        ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    private final CopyOnWriteArrayList<ListenerAndHandler> mListeners = new CopyOnWriteArrayList<>();
    private final Uri mUri;

    protected BaseMediaSource(Uri uri) {
        mUri = uri;
    }

    @Override
    public Uri getUri() {
        return mUri;
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        if (handler != null && eventListener != null) {
            mListeners.add(new ListenerAndHandler(handler, eventListener));
        }
    }

    @Override
    public void removeEventListener(MediaSourceEventListener eventListener) {
        for (ListenerAndHandler entry : mListeners) {
            if (entry.listener == eventListener) {
                mListeners.remove(entry);
            }
        }
    }

    /** Called by the player when it starts reading this source's single period. */
    public void dispatchReadingStarted() {
        final MediaPeriodId periodId = new MediaPeriodId(mUri);
        for (final ListenerAndHandler entry : mListeners) {
            entry.handler.post(new Runnable() {
                @Override
                public void run() {
                    entry.listener.onReadingStarted(0, periodId);
                }
            });
        }
    }
}
