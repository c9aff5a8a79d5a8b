package com.fz.lib.trans.download3;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to one file with the downloader's HTTP client. Unless direct is set, the data
 * goes to a ".tmp" file that is renamed to the target when complete, so the target never holds a
 * partial file. An existing target is kept (and reported done) unless overwrite is set.
 */
public class FileDownloadTask implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String url;
    public final String savePath;
    public final boolean direct;
    public final boolean overwrite;
    public final DownloadListener listener;
    /** How many times a failed connection or transfer is tried again. */
    public final int autoRetryTimes;
    /** Connect timeout in milliseconds; 0 keeps the downloader's own. */
    public final int connectionTimeout;
    private int retriesLeft;
    private volatile boolean cancelled;
    private volatile Call call;

    FileDownloadTask(Builder builder) {
        this.url = builder.url;
        String target = builder.savePath;
        if (target == null) {
            target = builder.path;
        }
        if (target == null) {
            target = builder.filePath;
        }
        this.savePath = target;
        this.direct = builder.direct;
        this.overwrite = builder.overwrite;
        this.listener = builder.listener;
        this.autoRetryTimes = builder.autoRetryTimes;
        this.connectionTimeout = builder.connectionTimeout;
        this.retriesLeft = builder.autoRetryTimes;
    }

    /** The key that makes two tasks the same download. */
    String key() {
        return url + "|" + savePath;
    }

    /** Queues the download on the downloader; false when the same download is already running. */
    public boolean start() {
        return FZFileDownloader.getInstance().enqueue(this);
    }

    /** Stops the download; the listener hears onCancel. */
    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void run() {
        try {
            download();
        } finally {
            FZFileDownloader.getInstance().finished(this);
        }
    }

    private void download() {
        if (url == null || savePath == null) {
            post(() -> listener.onError("url or save path is empty"));
            return;
        }
        File target = new File(savePath);
        if (!overwrite && target.exists() && target.length() > 0) {
            post(() -> listener.onDone(savePath));
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File out = direct ? target : new File(savePath + ".tmp");
        post(() -> listener.onConnectIng());
        try {
            OkHttpClient client = FZFileDownloader.getInstance().client;
            if (connectionTimeout > 0) {
                client = client.newBuilder().connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS).build();
            }
            call = client.newCall(new Request.Builder().url(url).build());
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    String message = "HTTP " + response.code();
                    post(() -> listener.onError(message));
                    return;
                }
                long total = body.contentLength();
                post(() -> listener.onGetSize(total));
                long startTime = System.currentTimeMillis();
                long lastReport = 0;
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (cancelled) {
                            break;
                        }
                        os.write(buffer, 0, read);
                        done += read;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 200) {
                            lastReport = now;
                            float speed = done / 1024f / Math.max(0.001f, (now - startTime) / 1000f);
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            post(() -> listener.onDownloadIng(speed, progress));
                        }
                    }
                }
            }
            if (cancelled) {
                out.delete();
                post(() -> listener.onCancel());
                return;
            }
            if (!direct && (target.exists() && !target.delete() || !out.renameTo(target))) {
                post(() -> listener.onError("could not move the download to " + savePath));
                return;
            }
            post(() -> listener.onDownloadIng(0, 100));
            post(() -> listener.onDone(savePath));
        } catch (IOException e) {
            out.delete();
            if (!cancelled && retriesLeft > 0) {
                retriesLeft--;
                download();
                return;
            }
            if (cancelled) {
                post(() -> listener.onCancel());
            } else {
                String message = String.valueOf(e.getMessage());
                post(() -> listener.onError(message));
            }
        }
    }

    private void post(Runnable runnable) {
        if (listener != null) {
            MAIN.post(runnable);
        }
    }

    /** What to download and where; build() makes the task. */
    public static class Builder {
        public String url;
        /** The target file; path and filePath are other names for it. */
        public String savePath;
        public String path;
        public String filePath;
        /** Write straight into the target instead of a temporary file. */
        public boolean direct;
        /** Download even when the target already exists. */
        public boolean overwrite;
        public DownloadListener listener;
        public int autoRetryTimes;
        public int connectionTimeout;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** Same as setUrl. */
        public Builder url(String url) {
            return setUrl(url);
        }

        /** Sets the target file. */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /** Sets who hears of progress, completion and failure. */
        public Builder listener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAutoRetryTimes(int times) {
            this.autoRetryTimes = times;
            return this;
        }

        /** Connect timeout in milliseconds. */
        public Builder setConnectionTimeout(int millis) {
            this.connectionTimeout = millis;
            return this;
        }

        public FileDownloadTask build() {
            return new FileDownloadTask(this);
        }
    }
}
