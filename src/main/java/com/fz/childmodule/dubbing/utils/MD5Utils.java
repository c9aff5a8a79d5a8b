/*
 * Checks whether a local file matches the file at a URL by hashing both with MD5 and comparing the
 * hex strings. verifyFileMd5 downloads the remote content through fetchRemoteMd5, then hashes the
 * local file in createMd5Check and emitMd5Comparison, all on the io scheduler, and delivers the
 * Boolean on the main thread. computeFileMd5 and computeMd5 do the hashing and turn a read failure
 * into a null or empty result, which the comparison treats as a mismatch.
 */
package com.fz.childmodule.dubbing.utils;

import android.text.TextUtils;

import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class MD5Utils {

    /**
     * @param filePath  本地文件路径
     * @param remoteUrl 远程文件路径
     * @return Observable
     */
    public static Observable<Boolean> verifyFileMd5(final String filePath, String remoteUrl) {
        // A missing local file or an empty URL skips the network: the returned Observable emits
        // false once, on the subscribing thread, because no scheduler is applied to it.
        if (!FZUtils.isFileExists(filePath) || TextUtils.isEmpty(remoteUrl)) {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    emitter.onNext(false);
                }
            });
        }

        // The remote checksum is fetched and the local file hashed on a background scheduler;
        // only the result is delivered on the main thread.
        return fetchRemoteMd5(remoteUrl)
                .subscribeOn(Schedulers.io())
                .<Boolean>flatMap(s -> createMd5Check(filePath, s))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource createMd5Check(final String filePath, final String remoteMd5) throws Exception {
        return Observable.create(emitter -> {
            emitMd5Comparison(filePath, remoteMd5, emitter);
        });
    }

    private static void emitMd5Comparison(String filePath, String remoteMd5, ObservableEmitter emitter) throws Exception {
        File file = new File(filePath);
        String fileMd5 = computeFileMd5(file);

        FZLogger.debug("MD5Utils", "fileMd5 == " + fileMd5 + ", remoteMd5 == " + remoteMd5);

        // Null and empty both count as failure, so two unreadable sides never compare equal;
        // otherwise the strings must match exactly, in the form without leading zeros that
        // computeMd5 produces.
        if (TextUtils.isEmpty(fileMd5) || TextUtils.isEmpty(remoteMd5) || !fileMd5.equals(remoteMd5)) {
            emitter.onNext(false);
        } else {
            emitter.onNext(true);
        }
    }

    public static Observable<String> fetchRemoteMd5(final String url) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                URL remoteAudioUrl;
                HttpURLConnection httpConn;
                InputStream in = null;
                try {
                    remoteAudioUrl = new URL(url);
                    httpConn = (HttpURLConnection) remoteAudioUrl.openConnection();
                    in = httpConn.getInputStream();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If the URL is malformed or the connection fails, in stays null and computeMd5
                // returns an empty string, which the comparison rejects; the hash is taken over
                // the downloaded bytes themselves.
                emitter.onNext(computeMd5(in));
            }
        });
    }

    // 计算文件的 MD5 值
    public static String computeMd5(InputStream in) {
        if (in == null) {
            return "";
        }
        MessageDigest messageDigest = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // Reads in 1024-byte chunks until read returns -1; an exception in mid-read is only
            // printed, so the digest then covers just the bytes read so far.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                messageDigest.update(buffer, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Utils.closeQuietly(in);
        }

        if (messageDigest == null) {
            return "";
        }
        // Signum 1 makes the digest a positive number, and toString(16) drops leading zeros, so a
        // digest whose first byte is 0x0a gives a string starting with a that is 31 characters
        // long.
        BigInteger bigInt = new BigInteger(1, messageDigest.digest());
        return bigInt.toString(16);
    }

    // 计算文件的 MD5 值
    public static String computeFileMd5(File file) {
        // Returns null for a missing path or a directory; a file that cannot be opened leaves in
        // null, so computeMd5 returns an empty string instead.
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return computeMd5(in);
    }

}
