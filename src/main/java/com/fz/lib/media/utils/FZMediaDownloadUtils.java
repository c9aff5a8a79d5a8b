/*
 * Fetches a URL on a newly started thread and reports the outcome through MediaDownloadListener,
 * whose callbacks therefore run on that worker thread, not the caller's. The shared instance is
 * created lazily without a lock.
 */
package com.fz.lib.media.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FZMediaDownloadUtils {
    public static FZMediaDownloadUtils instance;
    public static FZMediaDownloadUtils getInstance() {
        if (instance == null) {
            instance = new FZMediaDownloadUtils();
        }
        return instance;
    }

    public interface MediaDownloadListener {
        void onSuccess();
        void onFailure();
    }


    public void download(final String url, final MediaDownloadListener listener) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // A null or empty url fails at once, and any url starting with "file" succeeds
                // without touching the network.
                if (TextUtils.isEmpty(url)) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return ;
                }

                if (url.startsWith("file")) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return;
                }

                InputStream in = null;

                try {
                    URL mUrl = new URL(url);

                    HttpURLConnection conn = (HttpURLConnection)mUrl.openConnection();

                    conn.connect();

                    in = conn.getInputStream();
                    byte[] buffer = new byte[1024];

                    // The body is read in 1024-byte chunks and discarded; success is reported only
                    // after the stream reaches its end, and any exception on the way, including
                    // from connecting or opening the stream, reports failure instead.
                    while ((in.read(buffer)) != -1) {

                    }

                    if (listener != null) {
                        listener.onSuccess();
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                } finally {
                    // The stream is closed whether the read finished or failed; an exception while
                    // closing is ignored.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }
                    }
                }

            }
        }.start();
    }
}
