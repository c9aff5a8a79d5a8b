// Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils: GET requests and file downloads over
// HttpURLConnection on a background pool; the RequestCallBack hears about them on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int timeout;

    public HttpUtils() {
        this(DEFAULT_TIMEOUT);
    }

    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestCallBack<T> callBack) {
        start(callBack);
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = open(url, method.name(), 0);
                int code = conn.getResponseCode();
                if (code >= 300) {
                    fail(callBack, new HttpException(code, conn.getResponseMessage()));
                    return;
                }
                long total = conn.getContentLengthLong();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(conn.getInputStream(), out, total, 0, callBack);
                String charset = charsetOf(conn.getContentType());
                @SuppressWarnings("unchecked")
                T result = (T) new String(out.toByteArray(), charset);
                succeed(callBack, new ResponseInfo<>(result, code));
            } catch (IOException | RuntimeException e) {
                fail(callBack, new HttpException(e));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    public void download(String url, String target, RequestCallBack<File> callback) {
        download(url, target, false, false, callback);
    }

    /** autoResume continues a partial file with a Range request; autoRename takes the server's file name. */
    public void download(final String url, final String target, final boolean autoResume,
            final boolean autoRename, final RequestCallBack<File> callBack) {
        start(callBack);
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                File file = new File(target);
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long have = autoResume && file.isFile() ? file.length() : 0;
                conn = open(url, "GET", have);
                int code = conn.getResponseCode();
                if (code == 416 && have > 0) {
                    succeed(callBack, new ResponseInfo<>(file, code));
                    return;
                }
                if (code >= 300) {
                    fail(callBack, new HttpException(code, conn.getResponseMessage()));
                    return;
                }
                boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                if (autoRename) {
                    String name = fileNameOf(conn.getHeaderField("Content-Disposition"));
                    if (name != null) {
                        File renamed = new File(parent, name);
                        if (!append || !renamed.exists()) {
                            file = renamed;
                        }
                    }
                }
                long start = append ? have : 0;
                long length = conn.getContentLengthLong();
                long total = length < 0 ? -1 : length + start;
                try (OutputStream out = new FileOutputStream(file, append)) {
                    copy(conn.getInputStream(), out, total, start, callBack);
                }
                succeed(callBack, new ResponseInfo<>(file, code));
            } catch (IOException | RuntimeException e) {
                fail(callBack, new HttpException(e));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    private HttpURLConnection open(String url, String method, long rangeStart) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod(method);
        conn.setInstanceFollowRedirects(true);
        if (rangeStart > 0) {
            conn.setRequestProperty("Range", "bytes=" + rangeStart + "-");
        }
        return conn;
    }

    private static void copy(InputStream in, OutputStream out, long total, long current,
            RequestCallBack<?> callBack) throws IOException {
        byte[] buffer = new byte[8192];
        long lastReport = 0;
        try (InputStream input = in) {
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= callBack.getRate()) {
                    lastReport = now;
                    final long c = current;
                    MAIN.post(() -> callBack.onLoading(total, c, false));
                }
            }
        }
        final long done = current;
        MAIN.post(() -> callBack.onLoading(total < 0 ? done : total, done, false));
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }

    private static String fileNameOf(String disposition) {
        if (disposition == null) {
            return null;
        }
        int i = disposition.indexOf("filename=");
        if (i < 0) {
            return null;
        }
        String name = disposition.substring(i + 9).split(";")[0].trim().replace("\"", "");
        name = new File(name).getName();
        return name.isEmpty() ? null : name;
    }

    private static void start(RequestCallBack<?> callBack) {
        MAIN.post(callBack::onStart);
    }

    private static <T> void succeed(RequestCallBack<T> callBack, ResponseInfo<T> info) {
        MAIN.post(() -> callBack.onSuccess(info));
    }

    private static void fail(RequestCallBack<?> callBack, HttpException e) {
        MAIN.post(() -> callBack.onFailure(e, e.getMessage()));
    }
}
