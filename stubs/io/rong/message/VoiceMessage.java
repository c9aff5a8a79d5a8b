// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// A voice message: the audio URI and its length in seconds.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
    private final Uri mUri;
    private final int mDuration;

    public VoiceMessage(Uri uri, int duration) {
        mUri = uri;
        mDuration = duration;
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        return new VoiceMessage(uri, duration);
    }

    public Uri getUri() {
        return mUri;
    }

    public int getDuration() {
        return mDuration;
    }
}
