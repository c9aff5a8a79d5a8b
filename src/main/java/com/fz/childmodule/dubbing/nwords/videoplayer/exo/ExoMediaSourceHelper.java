package com.fz.childmodule.dubbing.nwords.videoplayer.exo;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Map;

/**
 * Turns a url (or file path) into an ExoPlayer media source.
 */
public class ExoMediaSourceHelper {

    private static ExoMediaSourceHelper sInstance;
    private final Context mAppContext;
    private final String mUserAgent = "ExoMediaPlayer";

    private ExoMediaSourceHelper(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public static synchronized ExoMediaSourceHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ExoMediaSourceHelper(context);
        }
        return sInstance;
    }

    /**
     * A progressive (plain file) source for uri; null for an empty uri. Headers are not sent by
     * the default data source.
     */
    public MediaSource getMediaSource(String uri, Map<String, String> headers) {
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(mAppContext, mUserAgent))
                .createMediaSource(Uri.parse(uri));
    }
}
