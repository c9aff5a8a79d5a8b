// Stand-in for ExoPlayer 2.10/2.11 (com.google.android.exoplayer2), not served by Maven.
// A source for a plain media file (2.10+).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource extends BaseMediaSource {
    public static final class Factory {
        private final DataSource.Factory mDataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            mDataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }

    private ProgressiveMediaSource(Uri uri) {
        super(uri);
    }
}
