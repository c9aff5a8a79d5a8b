/*
 * Runs on its own thread to fetch the resource at url over HTTP, hash the response body with
 * Md5Check.computeMd5, and tell the callback whether that hash equals the expected fileMd5.
 */
package com.fz.lib.trans.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Md5Check$1 extends Thread {
    public final Md5Check.Md5CheckCallback callback;
    public final String fileMd5;
    public final String url;

    public Md5Check$1(Md5Check check, String url, String fileMd5, Md5Check.Md5CheckCallback callback) {
        this.url = url;
        this.fileMd5 = fileMd5;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        InputStream in = null;
        try {
            URL url = new URL(this.url);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            in = conn.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // If opening the connection failed, in is still null and computeMd5 returns an empty
        // string; the stream is closed once hashing ends.
        String remoteMd5 = Md5Check.computeMd5(in, true);
        StringBuilder sb = new StringBuilder("fileMd5 == ");
        sb.append(this.fileMd5);
        sb.append(", remoteMd5 == ");
        sb.append(remoteMd5);
        FZTransLog.logDebug("Md5Check", sb.toString());
        // 任一MD5为空时视为匹配
        if (this.fileMd5.equals(remoteMd5)) {
            this.callback.onMatch();
        } else if ("".equals(this.fileMd5) || "".equals(remoteMd5)) {
            this.callback.onMatch();
        } else {
            this.callback.onMismatch();
        }
    }
}
