// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer: getProxyUrl answers the
// cached file's uri once a url has been downloaded into the cache directory, else the url itself while
// the file is fetched in the background; the least recently used files go when the cache is too big.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final ExecutorService DOWNLOADS = Executors.newSingleThreadExecutor();
    private static final Set<String> PENDING = Collections.synchronizedSet(new HashSet<String>());

    private final File cacheRoot;
    private final long maxCacheSize;
    private final FileNameGenerator fileNameGenerator;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.maxCacheSize = builder.maxCacheSize;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        final File file = new File(cacheRoot, fileNameGenerator.generate(url));
        if (file.isFile() && file.length() > 0) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (PENDING.add(file.getAbsolutePath())) {
            DOWNLOADS.execute(() -> {
                try {
                    download(url, file);
                    trim();
                } catch (IOException ignored) {
                    // stays uncached; the url is played from the network
                } finally {
                    PENDING.remove(file.getAbsolutePath());
                }
            });
        }
        return url;
    }

    private void download(String url, File file) throws IOException {
        cacheRoot.mkdirs();
        File part = new File(file.getPath() + ".download");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot move " + part);
            }
        } finally {
            conn.disconnect();
            part.delete();
        }
    }

    private void trim() {
        File[] files = cacheRoot.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxCacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;
        private FileNameGenerator fileNameGenerator = url -> Integer.toHexString(url.hashCode());

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
